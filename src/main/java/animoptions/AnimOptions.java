package animoptions;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class AnimOptions {
    public static DrawableTransitionOptions of(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.with(factory);
    }
}
