/*
 * Runnable that turns a stored address into an ApiRequest and runs it, handing the response to an
 * AtlasCallback bound to the owning AtlasLoadTask.
 */
package app.listeners;

import com.app.details.AtlasCallback;
import com.app.details.AtlasLoadTask;

import http.ApiRequest;

import utils.UrlFinder;

/**
 * 根据条目地址构造请求，并用 AtlasCallback 处理结果的 Runnable。
 */
public final class AtlasFetchTask implements Runnable {
    public final AtlasLoadTask this$0;
    public final String url;

    public AtlasFetchTask(AtlasLoadTask owner, String url) {
        this.this$0 = owner;
        this.url = url;
    }

    @Override
    public final void run() {
        AtlasLoadTask task = this$0;
        ApiRequest builder = new ApiRequest();
        String prefix = AtlasLoadTask.stringDecrypt("292d3135");
        String removed = AtlasLoadTask.stringDecrypt("1d");
        String value = url;
        builder.url = UrlFinder.firstUrl(prefix + value.replace(removed, ""));
        // The callback receives the raw address, not the prefixed and cleaned one used for the
        // request URL.
        builder.build().execute(new AtlasCallback(task, value));
    }
}
