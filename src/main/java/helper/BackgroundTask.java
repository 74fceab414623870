package helper;

import android.content.Context;

import com.bumptech.glide.Glide;

// Clears the image disk cache; run it off the main thread
public abstract class BackgroundTask {
    public final Context context;

    public BackgroundTask(Context context) {
        this.context = context;
    }

    public void run() {
        Glide.get(context).clearDiskCache();
    }
}
