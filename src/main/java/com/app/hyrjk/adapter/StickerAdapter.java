/*
 * Binds sticker grid cells. Each cell loads a URL built from a fixed prefix plus a map field into
 * its image view, resized to a width and height read from two numeric map fields. The keys and the
 * prefix all come from stringDecrypt with key 30.
 */
package com.app.hyrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemImageBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;


public class StickerAdapter extends BaseAdapter<HashMap<String, Object>> {
    public StickerAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> item, int pos, int size, ArrayList<HashMap<String, Object>> stacks) {
        ItemImageBinding binding = (ItemImageBinding)view;
        // Width and height are parsed as doubles and rounded to int, so "64.5" becomes 65. A
        // missing key yields the text "null", which parseDouble rejects, and the bind throws. The
        // load is center-cropped and cross-faded over 300 ms.
        Glide.with(context).load(stringDecrypt("", 30) + item.get(stringDecrypt("", 30))).centerCrop().override((int) Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 30))))), (int) Math.round(Double.parseDouble(String.valueOf(item.get(stringDecrypt("", 30)))))).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.image);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }

    /**
     * The position doubles as the view type, so no two rows report the same type.
     */
    @Override
    public int getItemViewType(int pos, HashMap<String, Object> bean) {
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
            // Key 30 gives mask 30 ^ 0x63 = 0x7D. The first byte is XORed with 0x15, and each
            // later byte with the previous decoded byte and the mask.
            byte mask = (byte) (key ^ 0x63);
            byte current = (byte) (bytes[0] ^ 0x15);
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
}
