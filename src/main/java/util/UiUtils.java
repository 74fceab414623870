package util;

import android.content.Context;
import android.view.View;

public class UiUtils extends utils.TransitionHelper {
    public static void applyTransition(Context context, View view, int tl, int tr, int br, int bl) {
        setCorners(context, view, tl, tr, br, bl);
    }
}
