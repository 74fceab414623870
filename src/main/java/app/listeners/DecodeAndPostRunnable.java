/*
 * Starts an asynchronous request whose URL is UrlFinder.firstUrl of the given text, and hands the
 * response to an AtlasCallback2 built from the same owner and text.
 */
package app.listeners;

import com.app.details.AtlasCallback2;
import com.app.details.AtlasFetchTask;

import http.ApiRequest;

public final class DecodeAndPostRunnable implements Runnable {
    public final AtlasFetchTask owner;
    public final String text;

    public DecodeAndPostRunnable(AtlasFetchTask atlasFetchTask, String str) {
        this.owner = atlasFetchTask;
        this.text = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AtlasFetchTask atlasFetchTask = this.owner;
        atlasFetchTask.getClass();
        ApiRequest apiRequest = new ApiRequest();
        String prefix = AtlasFetchTask.stringDecrypt("766e7276");
        String marker = AtlasFetchTask.stringDecrypt("42");
        String str = this.text;
        // The prefix is added and the marker stripped only to build the URL; the callback still
        // receives the untouched text.
        apiRequest.url = utils.UrlFinder.firstUrl(prefix + str.replace(marker, ""));
        apiRequest.build().enqueue(new AtlasCallback2(atlasFetchTask, str));
    }
}
