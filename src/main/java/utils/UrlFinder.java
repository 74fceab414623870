package utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class UrlFinder {
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#@!$&'()*+,;=%]+");

    // The first http(s) address in the text, or ""
    public static String firstUrl(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
