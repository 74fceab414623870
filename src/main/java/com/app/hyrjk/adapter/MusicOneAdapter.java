/*
 * Shows each map as a text-only row, filling the song and singer views from map values whose keys
 * stringDecrypt decodes on every bind.
 */
package com.app.hyrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemMusicOneBinding;

import java.util.ArrayList;
import java.util.HashMap;

public class MusicOneAdapter extends BaseAdapter <HashMap<String, Object>> {

    /* Constructor */
    public MusicOneAdapter (ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView (ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @Override
    public void onBindView (ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> viewData) {
        final ItemMusicOneBinding binding = (ItemMusicOneBinding) viewBinding;
        // Both fields go through String.valueOf, so a missing key shows null rather than failing.
        binding.song.setText(String.valueOf(data.get(stringDecrypt("", 119))));
        binding.singer.setText(String.valueOf(data.get(stringDecrypt("", 119))));
    }

    @Override
    public int getItemViewType (int position, HashMap<String, Object> data) {
        // Every position gets its own type number, yet onCreateView still returns one binding
        // class for all of them.
        return (position);
    }

    /* Decodes an encoded string constant */
    public static String stringDecrypt(String str, final int key) {
        try {
            // Each pair of characters becomes one byte, so len is half the input length, rounded
            // down.
            final int len = str.length() / 2;
            final char[] chars = str.toCharArray();
            final byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 0]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // With key 119 (0x77), kb is 0x40 ^ 0x77 = 0x37.
            final byte kb = (byte) (0x40 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 0x27);
            for (int i = 1; i < len; i++) {
                bytes[i] = (byte) (bytes[i] ^ bytes[i - 1] ^ kb);
            }
            return new String(bytes, "");
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
