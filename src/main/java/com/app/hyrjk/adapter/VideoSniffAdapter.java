/*
 * Binds rows for video entries. Each bind starts a background fetch of a frame bitmap for the
 * item's path, and meanwhile fills in the name, a fixed content label and a formatted size. The
 * background task posts the bitmap back through Activity.runOnUiThread, so the adapter's context
 * must be an Activity. Every key and label is produced by stringDecrypt with key 64.
 */
package com.app.hyrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemVideoSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import utils.TransitionHelper;

public class VideoSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
    public VideoSniffAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    /**
     * Touches a view, so it must run on the UI thread; loadThumbnail reaches it through
     * runOnUiThread.
     */
    public static void showThumbnail(ItemVideoSniffBinding binding, Bitmap bmp) {
        binding.image.setImageBitmap(bmp);
    }

    /**
     * Runs on the worker thread. The bitmap is taken from TransitionHelper.loadVideoFrame before
     * the hop to the UI thread, and the cast throws ClassCastException if context is not an
     * Activity.
     */
    private void loadThumbnail(HashMap<String, Object> map, ItemVideoSniffBinding binding) {
        Bitmap bmp = TransitionHelper.loadVideoFrame(String.valueOf(map.get(stringDecrypt("", 64))));
        ((Activity)context).runOnUiThread(() -> showThumbnail(binding, bmp));
    }
    @SuppressLint("CheckResult")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> item, int pos, int size, ArrayList<HashMap<String, Object>> stacks) {
        ItemVideoSniffBinding binding = (ItemVideoSniffBinding)view;
        // The fetch is started first so it overlaps the text setup, and a new cached pool is
        // created for each bind.
        Runnable task = () -> loadThumbnail(item, binding);
        Executors.newCachedThreadPool().execute(task);
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 64))));
        binding.content.setText(stringDecrypt("", 64));
        // The size field is cleaned with a replace, parsed and rounded to a long, so 512.4 becomes
        // 512. A missing key gives "null", which parseDouble rejects, and the bind throws.
        binding.size.setText(TransitionHelper.formatSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 64))).replace(stringDecrypt("", 64), stringDecrypt("", 64))))));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemVideoSniffBinding.class;
    }

    @Override
    public int getItemViewType(int pos, HashMap<String, Object> bean) {
        // The position doubles as the view type, so every row reports its own type.
        return pos;
    }

    // Decodes a string stored as pairs of 4-bit digits, then undoes a rolling XOR.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Each pair of characters becomes one byte through its positions in the lookup string,
            // high nibble first.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // Key 64 gives mask 64 ^ 0x5E = 0x1E. The first byte is XORed with 0x48, and each
            // later byte with the previous decoded byte and the mask.
            byte mask = (byte) (key ^ 0x5e);
            byte current = (byte) (bytes[0] ^ 0x48);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Decoding errors are printed and yield an empty string.
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static entry point that runs the private loader for the given adapter on the caller's
     * thread.
     */
    public static void loadThumbnail(VideoSniffAdapter adapter, HashMap<String, Object> map, ItemVideoSniffBinding binding) {
        adapter.loadThumbnail(map, binding);
    }
}
