package util;

import android.content.Context;
import android.view.View;

public class Utils extends utils.TransitionHelper {
    public static void min(Context context, View view, int tl, int tr, int br, int bl) {
        setCorners(context, view, tl, tr, br, bl);
    }

    public static String between(String text, String start, String end) {
        return textBetween(text, start, end);
    }

    public static int dpToPx(Context context, float dp) {
        return dp(context, dp);
    }
}
