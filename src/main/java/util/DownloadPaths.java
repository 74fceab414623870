package util;

public class DownloadPaths extends utils.StorageUtils {
    public static String root() {
        return getRootPath();
    }
}
