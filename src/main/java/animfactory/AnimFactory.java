package animfactory;

public class AnimFactory extends transition.CrossFadeFactory {
    public AnimFactory(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
