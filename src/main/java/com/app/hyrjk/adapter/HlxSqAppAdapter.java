/*
 * Shows each map as a two-line row: the song view gets a map value as text, and the singer view
 * gets a value read as epoch milliseconds and formatted as a date string. The map keys and the
 * date pattern all come from stringDecrypt on every bind.
 */
package com.app.hyrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemMusicOneBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class HlxSqAppAdapter extends BaseAdapter <HashMap<String, Object>> {

    /* Constructor */
    public HlxSqAppAdapter (ArrayList<HashMap<String, Object>> data) {
        super(data);
    }

    @Override
    public Class<? extends ViewBinding> onCreateView (ViewGroup parent, int viewType) {
        return ItemMusicOneBinding.class;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onBindView (ViewBinding viewBinding, HashMap<String, Object> data, int position, int viewType, ArrayList<HashMap<String, Object>> viewData) {
        final ItemMusicOneBinding binding = (ItemMusicOneBinding) viewBinding;
        binding.song.setText(String.valueOf(data.get(stringDecrypt("", 67))));
        // The value is printed and parsed as a double, then rounded to a long, so 1500.6 becomes
        // 1501 ms. A missing key gives the text null, which makes parseDouble throw
        // NumberFormatException, and nothing here catches it.
        long millis = (Math.round(Double.parseDouble(String.valueOf(data.get(stringDecrypt("", 67))))));
        Date date=new Date(millis);
        // A new formatter is built on each bind, using the decoded pattern with the default locale
        // and time zone.
        SimpleDateFormat format = new SimpleDateFormat(stringDecrypt("", 67));
        binding.singer.setText(format.format(date));
    }

    @Override
    public int getItemViewType (int position, HashMap<String, Object> data) {
        // Each position gets its own type number, while the layout stays the same for all of them.
        return (position);
    }

    /* Decodes an encoded string constant */
    public static String stringDecrypt(String str, final int key) {
        try {
            // Every two characters make one byte. Input shorter than two characters makes len 0,
            // so bytes[0] throws and the catch returns an empty string.
            final int len = str.length() / 2;
            final char[] chars = str.toCharArray();
            final byte[] bytes = new byte[len];
            for (int i = 0; i < len; i++) {
                bytes[i] = (byte) ("".indexOf(chars[i * 2 + 0]) << 4 | "".indexOf(chars[i * 2 + 1]));
            }
            final byte kb = (byte) (0x1f ^ key);
            bytes[0] = (byte) (bytes[0] ^ 0x6);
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
