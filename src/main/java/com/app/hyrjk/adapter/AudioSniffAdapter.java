/*
 * Binds sniffed audio entries into ItemAudioSniffBinding rows. Each row shows a file name guessed
 * from one field and a size string computed from a numeric field. Keys and replacement strings
 * come from stringDecrypt called with argument 121.
 */
package com.app.hyrjk.adapter;

import android.view.ViewGroup;
import android.webkit.URLUtil;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemAudioSniffBinding;

import java.util.ArrayList;
import java.util.HashMap;

import utils.TransitionHelper;

public class AudioSniffAdapter extends BaseAdapter<HashMap<String, Object>> {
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
            // Every call here passes 121, so the key is 121 ^ 66 = 59. The first byte is XORed
            // with 63.
            byte key = (byte) (i ^ 66);
            byte prev = (byte) (bytes[0] ^ 63);
            bytes[0] = prev;
            for (int i3 = 1; i3 < length; i3++) {
                prev = (byte) (prev ^ bytes[i3] ^ key);
                bytes[i3] = prev;
            }
            return new String(bytes, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    @Override // com.app.hyrjk.base.BaseAdapter
    public int getItemViewType(int i, HashMap<String, Object> hashMap) {
        // Returning the position gives each row its own view type, so holders are never reused
        // across positions.
        return i;
    }

    @Override // com.app.hyrjk.base.BaseAdapter
    public Class<? extends ViewBinding> onCreateView(ViewGroup viewGroup, int i) {
        return ItemAudioSniffBinding.class;
    }

    public AudioSniffAdapter(ArrayList<HashMap<String, Object>> arrayList) {
        super(arrayList);
    }

    @Override // com.app.hyrjk.base.BaseAdapter
    public void onBindView(ViewBinding viewBinding, final HashMap<String, Object> hashMap, final int i, int i2, ArrayList<HashMap<String, Object>> arrayList) {
        ItemAudioSniffBinding itemAudioSniffBinding = (ItemAudioSniffBinding) viewBinding;
        // guessFileName receives only the field as a URL, with no content-disposition or MIME
        // type, so the name is derived from the URL alone.
        itemAudioSniffBinding.name.setText(URLUtil.guessFileName(String.valueOf(hashMap.get(stringDecrypt("", 121))), null, null));
        // The field has a replacement applied, is parsed as a double and rounded to a long before
        // formatSize, so 1536.6 becomes 1537. A non-numeric value makes parseDouble throw a
        // NumberFormatException, which is not caught here.
        itemAudioSniffBinding.content.setText(TransitionHelper.formatSize(Math.round(Double.parseDouble(String.valueOf(hashMap.get(stringDecrypt("", 121))).replace(stringDecrypt("", 121), stringDecrypt("", 121))))));
    }
}
