package effects;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class TransformHelper {
    public static DrawableTransitionOptions wrap(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.with(factory);
    }
}
