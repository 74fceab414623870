package theme;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.google.android.material.color.MaterialColors;

public class ThemeUtils {
    // The theme's colour for attr, or the colour resource fallback when the theme lacks it
    public static int getThemeColor(Context context, int attr, int fallback) {
        return MaterialColors.getColor(context, attr, ContextCompat.getColor(context, fallback));
    }
}
