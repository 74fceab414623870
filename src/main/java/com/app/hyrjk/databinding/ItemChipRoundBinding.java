/*
 * Wraps the item_chip_round layout, whose root view is itself the chip, so the holder needs no
 * child lookups. Both inflate overloads inflate the layout and pass the root to bind, which casts
 * it to Chip and stores it as both the root and the chip field.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.details.R;
import com.google.android.material.chip.Chip;

public final class ItemChipRoundBinding implements ViewBinding {
  @NonNull
  private final Chip rootView;

  @NonNull
  public final Chip chip;

  private ItemChipRoundBinding(@NonNull Chip rootView, @NonNull Chip chip) {
    this.rootView = rootView;
    this.chip = chip;
  }

  @Override
  @NonNull
  public Chip getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChipRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added to parent afterwards only if asked; parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.item_chip_round, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChipRoundBinding bind(@NonNull View rootView) {
    // This check guards against a null root despite the annotation, and the exception message
    // comes from stringDecrypt.
    if (rootView == null) {
      throw new NullPointerException(stringDecrypt("", 65));
    }

    // A root that is not a Chip fails here with a ClassCastException.
    Chip chip = (Chip) rootView;

    return new ItemChipRoundBinding((Chip) rootView, chip);
  }

  /**
   * Decodes the same way as the other bindings: character pairs become bytes through a lookup
   * string, then a chained XOR is undone. Only the two constants differ.
   */
  public static String stringDecrypt(String storedStr, int i) {
        try {
                String s = storedStr;
                int length = s.length() / 2;
                char[] chars = s.toCharArray();
                byte[] text = new byte[length];
        for (int index = 0; index < length; index++) {
            int pos = index * 2;
            int high = "".indexOf(chars[pos]) << 4;
            text[index] = (byte) ("".indexOf(chars[pos + 1]) | high);
        }
        // With the only argument passed here, i = 65, the key is 80 ^ 65 = 17.
        byte key = (byte) (80 ^ i);
        byte d = (byte) (text[0] ^ 77);
        text[0] = d;
        for (int index = 1; index < length; index++) {
            d = (byte) (d ^ text[index] ^ key);
            text[index] = d;
        }
                return new String(text,"");
      } catch(Exception ex) {
        ex.printStackTrace();
        return "";
      }
    }
}
