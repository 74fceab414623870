/*
 * Returns the absolute path of the primary external storage root.
 */
package utils;

import android.os.Environment;

public class StorageUtils {
    public static String getRootPath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
