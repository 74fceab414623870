/*
 * Creates the directory and any missing parents; a failure goes unnoticed because the result is
 * dropped.
 */
package util;

import java.io.File;

public class FileUtils {
    public static void mkdirs(String path) {
        new File(path).mkdirs();
    }
}
