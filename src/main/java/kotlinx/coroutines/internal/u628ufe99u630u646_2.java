package kotlinx.coroutines.internal;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class u628ufe99u630u646_2 {
    private static final Pattern URL = Pattern.compile("https?://[\\w\\-.~:/?#@!$&'()*+,;=%]+");

    // The first http(s) address in the text, or ""
    public static String ثيغه(String text) {
        Matcher matcher = URL.matcher(text);
        return matcher.find() ? matcher.group() : "";
    }
}
