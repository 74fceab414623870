package web;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import http.ApiRequest;
import http.RequestCallback;

// Loads a page and hands its HTML (empty when the page could not be loaded) to the callback on the main thread
public final class WebHelper {
    private Handler handler;

    public WebHelper(Context context) {
    }

    public void setHtmlCallback(Handler.Callback callback) {
        handler = new Handler(Looper.getMainLooper(), callback);
    }

    public void loadUrl(String url) {
        ApiRequest request = new ApiRequest();
        request.url = url;
        request.enqueue(new RequestCallback(1) {
            @Override
            public void onSuccess(Object html) {
                handler.obtainMessage(0, html).sendToTarget();
            }

            @Override
            public void onFailure() {
                handler.obtainMessage(0, "").sendToTarget();
            }
        });
    }
}
