/*
 * Fills a tab screen from the static config map and the first four entries of the static fourItem
 * list held by FirstActivity, rounds two cards, and attaches click listeners that are each built
 * with an integer code and this fragment. The private launch and cache methods can be reached from
 * outside only through the public static wrappers at the end, which take the fragment as an
 * explicit first argument. Map keys, intent actions, extra names and MIME types are all produced
 * at run time by stringDecrypt rather than written as literals. lazyLoad is empty, so all setup
 * happens in onInitView.
 */
package com.app.hyrjk.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.details.BrowserActivity;
import com.app.details.DownActivity;
import com.app.details.FirstActivity;
import com.app.hyrjk.base.BaseFragment;
import com.app.hyrjk.databinding.FragmentFourBinding;

import cache.CacheSizeHelper;
import callback.FragmentClickListener;
import helper.BackgroundTask;
import utils.TransitionHelper;
import app.listeners.ActivityClickListener;
import app.listeners.DownloadClickListener;
import app.listeners.MainClickDispatchListener;
import app.listeners.MainFourClickListener;
import app.listeners.NavClickListener;
import app.listeners.ShortVideoClickListener;
import app.listeners.SwitchClickListener;

public class FourFragment extends BaseFragment<FragmentFourBinding> {
    /**
     * Holds the cache size text that clearCache reads just before clearing; it is public and is
     * only written in this class.
     */
    public String str;

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentFourBinding binding, FragmentActivity mActivity) {
        // Each header text goes through String.valueOf on a map lookup, so a key missing from
        // config shows the text "null" instead of throwing.
        binding.title.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 67))));
        binding.subtitle.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 67))));
        binding.name.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 67))));
        binding.content.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 67))));
        binding.size.setText(String.valueOf(FirstActivity.config.get(stringDecrypt("", 67))));
        // Both cards get four radius values from setCorners: the first card is rounded on only two
        // of them, the second on all four.
        TransitionHelper.setCorners(context, binding.cardOne, 12, 12, 0, 0);
        TransitionHelper.setCorners(context, binding.cardTwo, 24, 24, 24, 24);
        // The three top buttons are wired before the try block, so they work even when the item
        // list below is short.
        binding.one.setOnClickListener(new DownloadClickListener(2, this));
        binding.two.setOnClickListener(new ShortVideoClickListener(1, this));
        binding.three.setOnClickListener(new FragmentClickListener(0, this));
        // The rows read fourItem indices 0 to 3 in order. If the list has fewer entries, or an
        // entry is null, the first failing read stops the block. Earlier rows stay filled, while
        // that row and all later rows keep their layout text and get no click listener.
        try {
            binding.oneName.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 67))));
            binding.oneContent.setText(String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 67))));
            binding.itemOne.setOnClickListener(new ActivityClickListener(2, this));
            binding.twoName.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 67))));
            binding.twoContent.setText(String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 67))));
            binding.itemTwo.setOnClickListener(new SwitchClickListener(2, this));
            binding.threeName.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 67))));
            binding.threeContent.setText(String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 67))));
            binding.itemThree.setOnClickListener(new NavClickListener(4, this));
            binding.fourName.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 67))));
            binding.fourContent.setText(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 67))));
            binding.itemFour.setOnClickListener(new MainFourClickListener(1, this));
        } catch (IndexOutOfBoundsException | NullPointerException e) {
            e.printStackTrace();
        }
        // This sits after the catch, so the icon card is wired whatever happened to the rows.
        binding.iconCard.setOnClickListener(new MainClickDispatchListener(3, this));
    }

    /**
     * Nothing is deferred here: this tab does all its work in onInitView.
     */
    @Override
    public void lazyLoad() {

    }

    /**
     * Reads the cache size into str before clearing, so str reports the size as it was before the
     * clear. It then clears through TransitionHelper and starts a background thread. A failure
     * while reading the size is rethrown unchecked, which aborts the clear.
     */
    private void clearCache(View view) {
        try {
            str = CacheSizeHelper.getCacheSize(context);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        TransitionHelper.clearCache(context);
        // The task is built with the context on the calling thread and then run on a new thread,
        // so the caller does not wait for it.
        BackgroundTask task = new BackgroundTask(context) {};
        Thread thread = new Thread(new app.listeners.BackgroundTaskRunnable(1, task));
        thread.start();
    }

    /**
     * Opens DownActivity with an explicit intent and no extras.
     */
    private void launchDownActivity(View v) {
        Intent intent = new Intent(context, DownActivity.class);
        startActivity(intent);
    }

    /**
     * Builds an implicit intent whose action, extra name, MIME type and chooser title all come
     * from stringDecrypt, with the extra's value read from config. createChooser makes the system
     * show the picker each time instead of a remembered default.
     */
    private void launchShareText(View v) {
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 67));
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.config.get(stringDecrypt("", 67))));
        intent.setType(stringDecrypt("", 67));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 67)));
    }

    /**
     * Passes two extras to BrowserActivity, both read from fourItem entry 0. Nothing here catches
     * an IndexOutOfBoundsException, so it propagates if that entry is absent.
     */
    private void launchBrowserFirst(View v) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 67))));
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.fourItem.get(0).get(stringDecrypt("", 67))));
        startActivity(intent);
    }

    /**
     * Same as launchBrowserFirst, but it reads fourItem entry 1.
     */
    private void launchBrowserSecond(View v) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 67))));
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.fourItem.get(1).get(stringDecrypt("", 67))));
        startActivity(intent);
    }

    /**
     * Same as launchBrowserFirst, but it reads fourItem entry 2.
     */
    private void launchBrowserThird(View v) {
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 67))));
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.fourItem.get(2).get(stringDecrypt("", 67))));
        startActivity(intent);
    }

    /**
     * Parses the value from fourItem entry 3 as a Uri and starts an implicit intent with it. Every
     * exception is caught and printed, so a missing entry or no matching activity leaves the
     * screen unchanged.
     */
    private void launchUri(View v) {
        try {
            Intent intent = new Intent();
            intent.setAction(stringDecrypt("", 67));
            intent.setData(Uri.parse(String.valueOf(FirstActivity.fourItem.get(3).get(stringDecrypt("", 67)))));
            startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Built exactly like launchShareText: an implicit intent with one extra from config, sent
     * through a chooser.
     */
    private void launchShareContent(View v) {
        Intent intent = new Intent();
        intent.setAction(stringDecrypt("", 67));
        intent.putExtra(stringDecrypt("", 67), String.valueOf(FirstActivity.config.get(stringDecrypt("", 67))));
        intent.setType(stringDecrypt("", 67));
        startActivity(Intent.createChooser(intent, stringDecrypt("", 67)));
    }

    /**
     * Paints the view's background with a two-color gradient from top-left to bottom-right.
     * Color.parseColor throws IllegalArgumentException for any color string it does not recognize.
     */
    private void setGradientDrawable(View item_ll, String startColor, String endColor) {
        GradientDrawable gradientDrawable = new GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                new int[]{Color.parseColor(startColor), Color.parseColor(endColor)});
        item_ll.setBackground(gradientDrawable);
    }

    // Decodes a hex string whose bytes are chained with a rolling XOR key
    public static String stringDecrypt(String encoded, int seed) {
        try {
            // Each pair of characters becomes one byte: the first character's index in the lookup
            // string gives the high nibble and the second's gives the low nibble. Integer halving
            // drops an odd trailing character.
            int len = encoded.length() / 2;
            char[] charArray = encoded.toCharArray();
            byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(charArray[i * 2]) << 4 | "".indexOf(charArray[(i * 2) + 1]));
            }
            // The chaining key depends only on seed. After the first byte is unmasked with a fixed
            // constant, each later byte is XORed with the previous decoded byte and the key, so
            // decoding must run from left to right.
            byte b = (byte) (seed ^ 24);
            byte current = (byte)(bytes[0] ^ 76);
            bytes[0] = current;
            for (int i = 1; i < len; i++) {
                current = (byte)(current ^ bytes[i] ^ b);
                bytes[i] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Each public static wrapper forwards its view to one private method of the given fragment.
     */
    public static void openBrowserThird(FourFragment fragment, View view) {
        fragment.launchBrowserThird(view);
    }

    public static void openBrowserFirst(FourFragment fragment, View view) {
        fragment.launchBrowserFirst(view);
    }

    /**
     * Runs clearCache on the given fragment, including its background thread.
     */
    public static void handleCacheClick(FourFragment fragment, View view) {
        fragment.clearCache(view);
    }

    public static void openBrowserSecond(FourFragment fragment, View view) {
        fragment.launchBrowserSecond(view);
    }

    public static void shareContent(FourFragment fragment, View view) {
        fragment.launchShareContent(view);
    }

    public static void openDownActivity(FourFragment fragment, View view) {
        fragment.launchDownActivity(view);
    }

    public static void openUri(FourFragment fragment, View view) {
        fragment.launchUri(view);
    }

    public static void shareText(FourFragment fragment, View view) {
        fragment.launchShareText(view);
    }
}
