package util;

public class StorageUtils extends utils.StorageUtils {
    public static String getBasePath() {
        return getRootPath();
    }
}
