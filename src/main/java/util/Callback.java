package util;

public abstract class Callback extends util.ActivityHolder {
    public Callback(int mode) {
        super(mode);
    }
}
