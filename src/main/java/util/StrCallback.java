package util;

public abstract class StrCallback extends util.ActivityHolder {
    public StrCallback(int mode) {
        super(mode);
    }
}
