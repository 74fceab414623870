/*
 * Binds short-video list rows from string-keyed maps. Each row shows a name and a formatted size.
 * A substring test then picks one of two branches: one loads a still image through Glide and hides
 * the play badge, the other shows the play badge and fetches a frame bitmap on a worker thread.
 * The worker hands the bitmap back through the Activity's UI thread, so the adapter's context must
 * be an Activity. Every map key and text literal is produced at run time by stringDecrypt with key
 * 84.
 */
package com.app.hyrjk.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemShortVideoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Executors;

import utils.TransitionHelper;

public class ShortVideoAdapter extends BaseAdapter<HashMap<String, Object>> {
    public ShortVideoAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @SuppressLint("")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> item, int pos, int size, ArrayList<HashMap<String, Object>> stacks) {
        ItemShortVideoBinding binding = (ItemShortVideoBinding) view;
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 84))));
        // The raw size field is cleaned with a string replace, parsed as a double and rounded to a
        // long before formatting, so 2048.6 becomes 2049. A missing key gives the text "null",
        // which parseDouble rejects, and the bind throws.
        binding.size.setText(TransitionHelper.formatSize(Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 84))).replace(stringDecrypt("", 84), stringDecrypt("", 84))))));
        // The two tests are independent. If an item matches both, the second block runs last, so
        // its text and visible badge win. If it matches neither, content, badge and image keep
        // whatever they held before.
        if (String.valueOf(item.get(stringDecrypt("", 84))).contains(stringDecrypt("", 84))) {
            binding.content.setText(stringDecrypt("", 84));
            binding.playCard.setVisibility(View.INVISIBLE);
            // Integer.MIN_VALUE is Glide's original-size marker, so the image is decoded at full
            // size, center-cropped and cross-faded in over 300 ms.
            Glide.with(context).load(String.valueOf(item.get(stringDecrypt("", 84)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.image);
        }
        if (String.valueOf(item.get(stringDecrypt("", 84))).contains(stringDecrypt("", 84))) {
            binding.content.setText(stringDecrypt("", 84));
            binding.playCard.setVisibility(View.VISIBLE);
            // The frame fetch runs off the binding thread, and each bind builds a fresh cached
            // pool for this one task.
            Runnable shortVideoRunnable = () -> loadThumbnail(item, binding);
            Executors.newCachedThreadPool().execute(shortVideoRunnable);
        }
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemShortVideoBinding.class;
    }

    @Override
    public int getItemViewType(int pos, HashMap<String, Object> bean) {
        return pos;
    }

    private static void showThumbnail(ItemShortVideoBinding binding, Bitmap bmp) {
        binding.image.setImageBitmap(bmp);
    }

    /**
     * Reads the video path from the map and gets a bitmap from TransitionHelper.loadVideoFrame on
     * the worker thread, then posts it to the view through runOnUiThread. The cast throws
     * ClassCastException if context is not an Activity.
     */
    private void loadThumbnail(HashMap<String, Object> map, ItemShortVideoBinding binding) {
        Bitmap bmp = TransitionHelper.loadVideoFrame(String.valueOf(map.get(stringDecrypt("", 84))));
        ((Activity) context).runOnUiThread(() -> showThumbnail(binding, bmp));
    }

    // Decodes a string stored as pairs of 4-bit digits, then undoes a rolling XOR.
    public static String stringDecrypt(String encoded, int key) {
        try {
            // Two input characters make one byte: the first character's position in the lookup
            // string gives the high nibble and the second's gives the low nibble, so an odd
            // trailing character is ignored.
            int length = encoded.length() / 2;
            char[] chars = encoded.toCharArray();
            byte[] bytes = new byte[length];
            for (int index = 0; index < length; index++) {
                int pos = index * 2;
                int high = "".indexOf(chars[pos]) << 4;
                bytes[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
            }
            // With key 84 the mask is 84 ^ 0x6C = 0x38. The first byte is XORed with 0x26, and
            // each later byte with the previous decoded byte and the mask: stored bytes 0x10, 0x20
            // give 0x36, then 0x36 ^ 0x20 ^ 0x38 = 0x2E.
            byte mask = (byte) (key ^ 0x6c);
            byte current = (byte) (bytes[0] ^ 0x26);
            bytes[0] = current;
            for (int index = 1; index < length; index++) {
                current = (byte) (current ^ bytes[index] ^ mask);
                bytes[index] = current;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Static entry point that runs the private loader for the given adapter on the caller's
     * thread.
     */
    public static void loadThumbnail(ShortVideoAdapter adapter, HashMap<String, Object> map, ItemShortVideoBinding binding) {
        adapter.loadThumbnail(map, binding);
    }
}
