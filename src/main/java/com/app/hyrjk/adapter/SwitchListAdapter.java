/*
 * Binds switchable list rows: each row shows two map fields as name and content, and takes its
 * card color and both text colors from ThemeUtils. A selected position is stored by setSelection,
 * which also rebinds the whole list.
 */
package com.app.hyrjk.adapter;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.app.hyrjk.base.BaseAdapter;
import com.app.hyrjk.databinding.ItemSwitchListBinding;

import java.util.ArrayList;
import java.util.HashMap;

import theme.ThemeUtils;

public class SwitchListAdapter extends BaseAdapter<HashMap<String, Object>> {

    /**
     * Index last passed to setSelection; it starts at 0 and is stored without a range check.
     */
    private int selected = 0;

    public SwitchListAdapter(ArrayList<HashMap<String, Object>> array) {
        super(array);
    }

    /**
     * Colors are resolved from the context on every bind, so a theme change shows the next time
     * rows are rebound. Name and content use the same pair of arguments and always match.
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindView(ViewBinding view, HashMap<String, Object> item, int pos, int size, ArrayList<HashMap<String, Object>> stacks) {
        ItemSwitchListBinding binding = (ItemSwitchListBinding) view;
        // String.valueOf turns a missing key into the text "null" rather than failing.
        binding.name.setText(String.valueOf(item.get(stringDecrypt("", 51))));
        binding.content.setText(String.valueOf(item.get(stringDecrypt("", 51))));
        binding.getRoot().setCardBackgroundColor(ThemeUtils.getThemeColor(context, 2130903334, 2131034169));
        binding.name.setTextColor(ThemeUtils.getThemeColor(context, 2130903312, 2131034165));
        binding.content.setTextColor(ThemeUtils.getThemeColor(context, 2130903312, 2131034165));
    }

    @Override
    public Class<? extends ViewBinding> onCreateView(ViewGroup parent, int viewType) {
        return ItemSwitchListBinding.class;
    }

    @Override
    public int getItemViewType(int pos, HashMap<String, Object> bean) {
        // The position doubles as the view type, so every row reports its own type.
        return pos;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setSelection(int position) {
        this.selected = position;
        // notifyDataSetChanged rebinds every row, not only the old and new selection.
        notifyDataSetChanged();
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
            // Key 51 gives mask 51 ^ 2 = 0x31. The first byte is XORed with 0x23, and each later
            // byte with the previous decoded byte and the mask.
            byte mask = (byte) (key ^ 2);
            byte current = (byte) (bytes[0] ^ 0x23);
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
