package helper;

import android.content.Context;
import android.view.View;

public class TransitionHelper extends utils.TransitionHelper {
    public static void setRoundCorners(Context context, View view, int tl, int tr, int br, int bl) {
        setCorners(context, view, tl, tr, br, bl);
    }

    public static String extractBetween(String text, String start, String end) {
        return textBetween(text, start, end);
    }

    public static String format(long size) {
        return formatSize(size);
    }
}
