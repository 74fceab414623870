package util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class TransitionHelper extends utils.TransitionHelper {
    public static Dialog dialog;

    public static void show(Context context) {
        showLoading(context);
        dialog = loadingDialog;
    }

    public static void apply(Context context, View view, int tl, int tr, int br, int bl) {
        setCorners(context, view, tl, tr, br, bl);
    }

    public static void roundCorners(Context context, View view, int tl, int tr, int br, int bl) {
        setCorners(context, view, tl, tr, br, bl);
    }

    public static void setMargins(Context context, View view, int tl, int tr, int br, int bl) {
        setCorners(context, view, tl, tr, br, bl);
    }

    public static String replace(String text, String start, String end) {
        return textBetween(text, start, end);
    }

    public static String extractPart(String text, String start, String end) {
        return textBetween(text, start, end);
    }

    public static void swapViews(ViewGroup root, View from, View to) {
        animateSwap(root, from, to);
    }
}
