package http;

// Callback of the http requests: mode 1 receives the body text, mode 0 the answer's {Content-Type, length}
// (-1 when the length is unknown)
public abstract class RequestCallback {
    public final int mode;

    public RequestCallback(int mode) {
        this.mode = mode;
    }

    public void onSuccess(Object result) {
    }

    public void onFailure() {
    }
}
