/*
 * Holds view, dialog and file helpers shared across screens. showLoading keeps its dialog in the
 * static loadingDialog field, which request callbacks such as SeekTimeCallback dismiss when they
 * finish. showLoading must therefore run before a request whose callback dismisses it. The other
 * helpers depend neither on that field nor on each other.
 */
package utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.transition.TransitionManager;

import com.arialyy.aria.util.CommonUtil;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.Shapeable;
import com.google.android.material.transition.MaterialContainerTransform;

import java.io.File;
import java.util.HashMap;

public class TransitionHelper {
    /**
     * Only the most recent dialog from showLoading is held; the field is null until showLoading
     * first runs.
     */
    public static AlertDialog loadingDialog;

    // Corner radii in dp (top left, top right, bottom right, bottom left); plain views keep their colour
    public static void setCorners(Context context, View view, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        // Each radius is converted from dp to pixels. For example, 8 dp at density 2.0 becomes 16
        // px.
        float tl = dp(context, topLeft), tr = dp(context, topRight), br = dp(context, bottomRight), bl = dp(context, bottomLeft);
        // Material views that support shape models get one, which keeps their own background.
        if (view instanceof Shapeable) {
            ((Shapeable) view).setShapeAppearanceModel(ShapeAppearanceModel.builder().setTopLeftCornerSize(tl)
                    .setTopRightCornerSize(tr).setBottomRightCornerSize(br).setBottomLeftCornerSize(bl).build());
            return;
        }
        GradientDrawable background = new GradientDrawable();
        // The array gives an x and a y radius per corner, clockwise from top left, so each value
        // appears twice.
        background.setCornerRadii(new float[]{tl, tl, tr, tr, br, br, bl, bl});
        // Any other background, such as an image, is replaced by a shape with no fill.
        if (view.getBackground() instanceof ColorDrawable) {
            background.setColor(((ColorDrawable) view.getBackground()).getColor());
        }
        view.setBackground(background);
    }

    // The text between the two markers; an empty end marker means to the end, a missing marker gives ""
    public static String textBetween(String text, String start, String end) {
        // For example, textBetween("a[b]c", "[", "]") gives from 1, moved to 2 past the marker,
        // then to 3, so the result is "b". With an empty end marker it gives "b]c".
        int from = text.indexOf(start);
        if (from < 0) {
            return "";
        }
        from += start.length();
        // The end marker is searched only after the start marker, so an earlier match is ignored.
        int to = end.isEmpty() ? text.length() : text.indexOf(end, from);
        return to < 0 ? "" : text.substring(from, to);
    }

    // Turns the view "from" into the view "to"
    public static void animateSwap(ViewGroup root, View from, View to) {
        MaterialContainerTransform transform = new MaterialContainerTransform();
        transform.setStartView(from);
        transform.setEndView(to);
        // Only the end view is animated by this transform.
        transform.addTarget(to);
        TransitionManager.beginDelayedTransition(root, transform);
        // Visibility changes after beginDelayedTransition, so the swap is captured and animated.
        from.setVisibility(View.INVISIBLE);
        to.setVisibility(View.VISIBLE);
    }

    public static void showLoading(Context context) {
        // The dialog cannot be cancelled, so only code dismissing loadingDialog closes it.
        loadingDialog = new MaterialAlertDialogBuilder(context).setView(new ProgressBar(context)).setCancelable(false).show();
    }

    public static String formatSize(long size) {
        return CommonUtil.formatFileSize(size);
    }

    public static Bitmap loadVideoFrame(String url) {
        try (MediaMetadataRetriever retriever = new MediaMetadataRetriever()) {
            // The overload with a header map is the one that accepts network addresses.
            retriever.setDataSource(url, new HashMap<>());
            return retriever.getFrameAtTime();
        } catch (Exception e) {
            // Any failure to load or decode a frame gives null instead of throwing.
            return null;
        }
    }

    public static int dp(Context context, float dp) {
        // Rounds to the nearest pixel. For example, 3 dp at density 1.5 is 4.5, which rounds to 5.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static void delete(File dir) {
        // A null directory, such as a missing external cache, or one that cannot be listed is left
        // alone.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Contents go first so the directory is empty when it is deleted; the two cache
                // roots themselves stay.
                delete(file);
                file.delete();
            }
        }
    }

    public static String decrypt(String encrypted) {
        try {
            // Same scheme as SniffWebFragmentItemCallback.decode with other constants: the first
            // byte is XORed with 28, and each later byte with the previous decoded byte and 17.
            int length = encrypted.length() / 2;
            char[] chars = encrypted.toCharArray();
            byte[] bytes = new byte[length];
            for (int i = 0; i < length; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i * 2]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            byte key = (byte) 17;
            bytes[0] = (byte) (bytes[0] ^ 28);
            for (int i = 1; i < length; i++) {
                bytes[i] = (byte) (bytes[i - 1] ^ bytes[i] ^ key);
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            // On any failure, it returns an empty text instead of throwing.
            return "";
        }
    }
}
