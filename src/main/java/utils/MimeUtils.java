/*
 * Looks up the MIME type of a path's extension, the text after its last dot, lower-cased.
 */
package utils;

import android.webkit.MimeTypeMap;

public class MimeUtils {
    public static String getMimeType(String path) {
        // With no dot, the whole path is taken as the extension; an unknown extension gives null.
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(path.lastIndexOf('.') + 1).toLowerCase());
    }
}
