/*
 * Shows a list of images, one per map in the list. Each row reads its image source from the map
 * under a fixed key and loads it with Glide, centre-cropped, at immediate priority, with a 300 ms
 * cross-fade.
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


public class HcWallAdapter extends BaseAdapter<HashMap<String, Object>> {

    public HcWallAdapter(ArrayList<HashMap<String, Object>> list) {
        super(list);
    }

    @Override
    public int getItemViewType(int position, HashMap<String, Object> data) {
        // Returning the position as the view type means no two rows share a type value.
        return position;
    }
    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemImageBinding.class;
    }
    @Override
    public void onBindView(ViewBinding vb, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> mdata) {
        ItemImageBinding binding = (ItemImageBinding) vb;
        // Crossfade enabled lets the previous drawable fade out while the new image fades in over
        // 300 ms.
        Glide.with(context).load(data.get(stringDecrypt("", 29))).centerCrop().priority(Priority.IMMEDIATE).transition(DrawableTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(true))).into(binding.image);
    }
    /**
     * Same pair-to-byte and chained XOR decoding as in DownAdapter, but with its own mask base and
     * first-byte constant. Any exception returns an empty string.
     */
    public static String stringDecrypt(String hex, int key) {
        try {
            byte[] data = new byte[hex.length() / 2];
            char[] hexChars = hex.toCharArray();

            for (var i = 0; i < data.length; i++) {
                var j = i * 2;
                var b = "".indexOf(hexChars[j]) << 4;
                var b2 = "".indexOf(hexChars[j + 1]);
                data[i] = (byte) (b | b2);
            }

            byte mask = (byte) (0x79 ^ key);
            data[0] ^= 0x25;
            for (int i = 1; i < data.length; i++) {
                data[i] ^= mask ^ data[i - 1];
            }

            return new String(data, "");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
