/*
 * Binds the item_home_tools layout, a card that holds an inner icon card with an image. bind casts
 * the root to the outer card before any lookup, then finds icon_card and imageview1 in that order.
 * The inflate overloads inflate the layout and pass its root to bind. A missing child ends bind
 * with a NullPointerException naming it, prefixed by text from stringDecrypt.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemHomeToolsBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView cardview;

  /**
   * This is a child card found by id, separate from the root card that cardview refers to.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView imageview1;

  private ItemHomeToolsBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull MaterialCardView iconCard,
      @NonNull AppCompatImageView imageview1) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.iconCard = iconCard;
    this.imageview1 = imageview1;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; attaching, if requested, happens after inflation and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_home_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeToolsBinding bind(@NonNull View rootView) {
    // This cast comes before the lookups, so a root of another type fails with a
    // ClassCastException before any missing-view check.
    MaterialCardView cardview = (MaterialCardView) rootView;

    // Each lookup breaks out with the id of the first view not found.
    int id;
    // id holds the last id tried, so the exception names the first child that was not found.
    missingId: {
      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      // The root is cast again to fill both the root field and cardview with the same card.
      return new ItemHomeToolsBinding((MaterialCardView) rootView, cardview, iconCard, imageview1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 86).concat(missingId));
  }

  /**
   * Splits storedStr into character pairs, maps each character to its position in a lookup string
   * to build one byte, and then undoes a chained XOR. Exceptions are printed and an empty string
   * is returned.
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
        // With i = 86 from bind, the key is 45 ^ 86 = 123.
        byte key = (byte) (45 ^ i);
        byte d = (byte) (text[0] ^ 64);
        text[0] = d;
        for (int index = 1; index < length; index++) {
            // Each step mixes in the previous decoded byte, so bytes must be decoded in order.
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
