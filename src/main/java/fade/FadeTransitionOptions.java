package fade;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class FadeTransitionOptions {
    public static DrawableTransitionOptions withFactory(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.with(factory);
    }
}
