package callback;

public abstract class ActivityHolder extends util.ActivityHolder {
    public ActivityHolder(int mode) {
        super(mode);
    }
}
