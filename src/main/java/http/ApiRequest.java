/*
 * Builds and runs one HTTP call with OkHttp. header and param fill two maps and return the request
 * for chaining; enqueue or execute then runs it and reports to a RequestCallback. The callback's
 * mode picks the result: the body text, or the Content-Type and length. Any failure, including a
 * non-success status, goes to onFailure instead of onSuccess, so each run calls exactly one of
 * them.
 */
package http;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.Executor;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

// GET request (params go into the query); ApiDataRequest posts them as a form
public class ApiRequest {
    /**
     * One client is shared by all requests, so they share its connection pool.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient();
    public String url;
    public HashMap<String, String> headers = new HashMap<>();
    public HashMap<String, String> params = new HashMap<>();
    protected boolean post;

    public ApiRequest header(String name, String value) {
        // A second value for the same name replaces the first.
        headers.put(name, value);
        return this;
    }

    public ApiRequest param(String name, String value) {
        params.put(name, value);
        return this;
    }

    public ApiRequest build() {
        return this;
    }

    // Runs in the background and calls the callback on the main thread
    public void enqueue(RequestCallback callback) {
        Handler main = new Handler(Looper.getMainLooper());
        // Each request gets a new thread, and both outcomes are posted to the main looper.
        new Thread(() -> run(callback, main::post)).start();
    }

    // Runs on the calling thread
    public void execute(RequestCallback callback) {
        run(callback, Runnable::run);
    }

    private void run(RequestCallback callback, Executor thread) {
        Object result;
        try {
            result = fetch(callback.mode);
        } catch (Exception e) {
            thread.execute(callback::onFailure);
            return;
        }
        thread.execute(() -> callback.onSuccess(result));
    }

    private Object fetch(int mode) throws IOException {
        Request.Builder builder = new Request.Builder();
        if (post) {
            FormBody.Builder form = new FormBody.Builder();
            params.forEach(form::add);
            builder.url(url).post(form.build());
        } else {
            HttpUrl.Builder query = HttpUrl.get(url).newBuilder();
            params.forEach(query::addQueryParameter);
            builder.url(query.build());
        }
        headers.forEach((name, value) -> {
            // Entries with an empty name are skipped, since OkHttp refuses empty header names.
            if (!name.isEmpty()) {
                builder.header(name, value);
            }
        });
        // try-with-resources closes the response after the result is read.
        try (Response response = CLIENT.newCall(builder.build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            // An absent header gives null, and an unknown length gives -1. For example, a declared
            // 2048-byte image yields {"image/png", "2048"}.
            return mode == 0 ? new String[]{response.header("Content-Type"), String.valueOf(response.body().contentLength())}
                    : response.body().string();
        }
    }
}
