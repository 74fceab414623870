package transition;

import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

// DrawableCrossFadeFactory with its (duration, crossFadeEnabled) constructor public
public class CrossFadeFactory extends DrawableCrossFadeFactory {
    public CrossFadeFactory(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
