/*
 * Binds app list entries, each a map with string keys, into ItemAppListBinding rows. It fills in
 * the name, size and description text, loads an icon with Glide, and shows or hides a button and a
 * slanted label based on string checks against the entry's fields. The icon comes either from the
 * stored value or from a prefix joined to it. Every field key, prefix, marker and label text comes
 * from stringDecrypt called with argument 69.
 */
package com.app.hyrjk.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemAppListBinding;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;

import java.util.ArrayList;
import java.util.HashMap;


public class AppListAdapter extends BaseAdapter<HashMap<String, Object>> {
    // Decodes a hex string and undoes the chained XOR
    public static String stringDecrypt(String str, int i) {
        try {
            String alphabet = "";
            int length = str.length() / 2;
            char[] charArray = str.toCharArray();
            byte[] bytes = new byte[length];
            for (int i2 = 0; i2 < length; i2++) {
                // Each byte is built from a character pair: the even character gives the high
                // nibble and the odd one the low nibble, by position in alphabet.
                bytes[i2] = (byte) (alphabet.indexOf(charArray[i2 * 2 + 1]) | (alphabet.indexOf(charArray[i2 * 2]) << 4));
            }
            // The key mixes the argument with 80. Every call here passes 69, which gives 69 ^ 80 =
            // 21. The first byte is XORed with 26 instead.
            byte key = (byte) (i ^ 80);
            byte prev = (byte) (bytes[0] ^ 26);
            bytes[0] = prev;
            for (int i3 = 1; i3 < length; i3++) {
                prev = (byte) (prev ^ bytes[i3] ^ key);
                bytes[i3] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            // Any exception yields an empty string, so callers always get a non-null result.
            e.printStackTrace();
            return "";
        }
    }

    @Override // com.app.hyrjk.base.BaseAdapter
    public int getItemViewType(int i, HashMap<String, Object> hashMap) {
        // All rows share one view type, so any recycled holder can be reused for any row.
        return 0;
    }

    public AppListAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override // com.app.hyrjk.base.BaseAdapter
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemAppListBinding.class;
    }

    @Override // com.app.hyrjk.base.BaseAdapter
    public void onBindView(ViewBinding viewBinding, final HashMap<String, Object> hashMap, final int i, int i2, ArrayList<HashMap<String, Object>> arrayList) {
        ItemAppListBinding itemAppListBinding = (ItemAppListBinding) viewBinding;
        // The name is the field's text with one substring removed. String.valueOf turns a missing
        // field into the text "null" instead of throwing.
        itemAppListBinding.name.setText(String.valueOf(hashMap.get(stringDecrypt("", 69))).replace(stringDecrypt("", 69), ""));
        // The size field is cast straight to CharSequence, so it has to be stored as a string.
        itemAppListBinding.size.setText((CharSequence) hashMap.get(stringDecrypt("", 69)));
        // When the field differs from the marker, the description is shown and the icon source
        // depends on another field. A value containing the marker is loaded as-is and the button
        // is hidden; otherwise a prefix is put in front and the button is shown.
        if (!String.valueOf(hashMap.get(stringDecrypt("", 69))).equals(stringDecrypt("", 69))) {
            itemAppListBinding.content.setText(String.valueOf(hashMap.get(stringDecrypt("", 69))));
            if (String.valueOf(hashMap.get(stringDecrypt("", 69))).contains(stringDecrypt("", 69))) {
                // Passing Integer.MIN_VALUE to override asks Glide for the original size, and the
                // 300 ms cross-fade blends from the previous drawable.
                Glide.with(this.context).load(String.valueOf(hashMap.get(stringDecrypt("", 69)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(itemAppListBinding.imageview1);
                itemAppListBinding.materialbutton1.setVisibility(View.GONE);
            } else {
                Glide.with(this.context).load(stringDecrypt("", 69) + hashMap.get(stringDecrypt("", 69))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(itemAppListBinding.imageview1);
                itemAppListBinding.materialbutton1.setVisibility(View.VISIBLE);
            }
        } else {
            Glide.with(this.context).load(stringDecrypt("", 69) + hashMap.get(stringDecrypt("", 69))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(itemAppListBinding.imageview1);
            itemAppListBinding.materialbutton1.setVisibility(View.VISIBLE);
        }
        // This second check runs after the first block. When it matches, its Glide load into
        // imageview1 replaces the request started above, and the label is shown with one text and
        // color resource.
        if (String.valueOf(hashMap.get(stringDecrypt("", 69))).equals(stringDecrypt("", 69)) && !String.valueOf(hashMap.get(stringDecrypt("", 69))).contains(stringDecrypt("", 69))) {
            Glide.with(this.context).load(String.valueOf(hashMap.get(stringDecrypt("", 69)))).centerCrop().override(Integer.MIN_VALUE, Integer.MIN_VALUE).priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(itemAppListBinding.imageview1);
            itemAppListBinding.materialbutton1.setVisibility(View.VISIBLE);
            itemAppListBinding.st.setVisibility(View.VISIBLE);
            itemAppListBinding.st.setText(stringDecrypt("", 69));
            itemAppListBinding.st.postInvalidate();
            itemAppListBinding.st.setSlantedBackgroundColor(ContextCompat.getColor(this.context, 2131034720));
        } else if (String.valueOf(hashMap.get(stringDecrypt("", 69))).contains(stringDecrypt("", 69)) || String.valueOf(hashMap.get(stringDecrypt("", 69))).contains(stringDecrypt("", 69))) {
            itemAppListBinding.st.setVisibility(View.VISIBLE);
            itemAppListBinding.st.setText(stringDecrypt("", 69));
            itemAppListBinding.st.postInvalidate();
            itemAppListBinding.st.setSlantedBackgroundColor(ContextCompat.getColor(this.context, 2131034168));
        } else {
            // Every branch sets the button and label visibility explicitly, so a recycled row
            // never keeps the previous entry's state.
            itemAppListBinding.st.setVisibility(View.GONE);
        }
    }
}
