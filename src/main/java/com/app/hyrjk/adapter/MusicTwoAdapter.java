/*
 * Shows each map as a row with a name, an image and a text that lists the entries of a list-valued
 * map value. Before being printed, the list is normalised through a Gson round trip into an
 * ArrayList of strings. The keys are decoded by stringDecrypt on every bind.
 */
package com.app.hyrjk.adapter;

import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemMusicTwoBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class MusicTwoAdapter extends BaseAdapter <HashMap<String, Object>> {

    /* Constructor */
    public MusicTwoAdapter (ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView (ViewGroup parent, int viewType) {
        return ItemMusicTwoBinding.class;
    }

    @Override
    public void onBindView (ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> viewData) {
        final ItemMusicTwoBinding binding = (ItemMusicTwoBinding) viewBinding;
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 101))));
        // The anonymous TypeToken subclass keeps the generic type ArrayList<String>, which a plain
        // class literal would lose.
        final Type type = new TypeToken<ArrayList<String>>(){}.getType();
        // Serialising the value to JSON and reading it back turns any list Gson can write into an
        // ArrayList of strings. A missing key gives JSON null, so stringValue is null and the
        // toArray call on the next line throws.
        final ArrayList<String> stringValue = new Gson().fromJson(new Gson().toJson(data.get(stringDecrypt("", 101))), type);
        // Arrays.toString prints the entries in brackets, so a list of a and b shows as [a, b].
        binding.content.setText(Arrays.toString(stringValue.toArray(new String[0])));
        // Integer.MIN_VALUE is Glide's original-size value, so the image loads at full size before
        // centerCrop.
        Glide.with(context)
                .load(String.valueOf(data.get(stringDecrypt("", 101))))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                .into(binding.image);
    }

    @Override
    public int getItemViewType (int position, HashMap<String, Object> data) {
        return (position);
    }

    /* Decodes an encoded string constant */
    public static String stringDecrypt(String str, final int key) {
        try {
            final int len = str.length() / 2;
            final char[] chars = str.toCharArray();
            final byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 0]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            // With key 101 (0x65), kb is 0x52 ^ 0x65 = 0x37.
            final byte kb = (byte) (0x52 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 0x69);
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
