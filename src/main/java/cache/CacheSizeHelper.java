/*
 * Adds up the bytes of every file under the internal and external cache directories and formats
 * the total with TransitionHelper.formatSize.
 */
package cache;

import android.content.Context;

import java.io.File;

import utils.TransitionHelper;

public class CacheSizeHelper {
    public static String getCacheSize(Context context) {
        return TransitionHelper.formatSize(size(context.getCacheDir()) + size(context.getExternalCacheDir()));
    }

    private static long size(File file) {
        if (file == null) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        // listFiles returns null for a path it cannot list, and that counts as 0 bytes.
        if (files != null) {
            for (File child : files) {
                size += size(child);
            }
        }
        return size;
    }
}
