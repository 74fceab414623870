package utils;

public class PathUtils extends StorageUtils {
}
