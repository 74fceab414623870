/*
 * Binds the views of the item_banner layout to typed fields, so callers reach the card, image and
 * title without looking them up themselves. Both inflate overloads create the layout and pass its
 * root to bind. bind finds each child by id and builds the holder, and it can also be called on a
 * root that is already inflated. If a child is missing, bind throws a NullPointerException naming
 * that child, and stringDecrypt supplies the message's leading text.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatImageView imageview1;

  @NonNull
  public final AppCompatTextView title;

  private ItemBannerBinding(@NonNull RelativeLayout rootView, @NonNull MaterialCardView cardview,
      @NonNull AppCompatImageView imageview1, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.imageview1 = imageview1;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params; attaching is done
    // below, and the inflated root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.item_banner, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view not found.
    int id;
    // Lookups run in the order cardview, imageview1, title, and id always holds the last one
    // tried, so the first missing child is the one reported.
    missingId: {
      id = R.id.cardview;
      MaterialCardView cardview = ViewBindings.findChildViewById(rootView, id);
      if (cardview == null) {
        break missingId;
      }

      id = R.id.imageview1;
      AppCompatImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after all three children are found, so a root of
      // another type fails here with a ClassCastException.
      return new ItemBannerBinding((RelativeLayout) rootView, cardview, imageview1, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 1).concat(missingId));
  }

  /**
   * Reads storedStr as pairs of characters, one byte per pair: the first character's position in a
   * lookup string gives the high four bits and the second's the low four. An odd trailing
   * character is ignored because length is halved. It then undoes a chained XOR, and any exception
   * is printed with an empty string returned.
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
        // The key comes from i, e.g. i = 1 gives 93 ^ 1 = 92.
        byte key = (byte) (93 ^ i);
        byte d = (byte) (text[0] ^ 122);
        text[0] = d;
        for (int index = 1; index < length; index++) {
            // Each byte is XORed with the previous decoded byte and the key, so decoding must go
            // in order from index 1 upward.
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
