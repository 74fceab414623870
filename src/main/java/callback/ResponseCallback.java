package callback;

public abstract class ResponseCallback extends util.ActivityHolder {
    public ResponseCallback(int mode) {
        super(mode);
    }
}
