/*
 * Shows each map as an image row with a name, a fixed caption and a size. Glide loads the image,
 * and the name comes from a map value. The size text comes from a numeric map value that is
 * cleaned by a string replace, rounded and passed to TransitionHelper.formatSize. All keys and
 * fixed texts come from stringDecrypt on each bind.
 */
package com.app.hyrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemImageSniffBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;


import utils.TransitionHelper;

public class ImageSniffAdapter extends BaseAdapter <HashMap<String, Object>> {

    /* Constructor */
    public ImageSniffAdapter (ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView (ViewGroup parent, int viewType) {
        return ItemImageSniffBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView (ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> viewData) {
        final ItemImageSniffBinding binding = (ItemImageSniffBinding) viewBinding;
        // Integer.MIN_VALUE is Glide's original-size value, so the image is loaded at its own size
        // before centerCrop.
        Glide.with(context)
                .load(String.valueOf(data.get(stringDecrypt("", 36))))
                .centerCrop()
                .override(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .priority(Priority.IMMEDIATE)
                .transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true)))
                .into(binding.image);
        binding.name.setText(String.valueOf(data.get(stringDecrypt("", 36))));
        // The caption is a decoded constant, so it is the same for every row.
        binding.content.setText(stringDecrypt("", 36));
        // Every occurrence of one decoded substring is replaced by another before parsing. The
        // double is then rounded to a long, so 2048.5 becomes 2049. A missing key or leftover
        // non-numeric text makes parseDouble throw.
        binding.size.setText(TransitionHelper.formatSize((Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 36))).replace(stringDecrypt("", 36), stringDecrypt("", 36)))))));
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
            // With key 36 (0x24), kb is 0x28 ^ 0x24 = 0x0c.
            final byte kb = (byte) (0x28 ^ key);
            bytes[0] = (byte) (bytes[0] ^ 0x4d);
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
