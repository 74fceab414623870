package ufeadufe9du641ufee9;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

public class ufeb5ufeb1ufeedu639_2 {
    public static DrawableTransitionOptions ﺯﺵتﻝ(DrawableCrossFadeFactory factory) {
        return DrawableTransitionOptions.with(factory);
    }
}
