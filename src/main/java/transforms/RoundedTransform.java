package transforms;

public class RoundedTransform extends transition.CrossFadeFactory {
    public RoundedTransform(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
