package ufeafufee9ufe8fufec1;

public class ufeddu628u640u642_2 extends transition.CrossFadeFactory {
    public ufeddu628u640u642_2(int duration, boolean crossFadeEnabled) {
        super(duration, crossFadeEnabled);
    }
}
