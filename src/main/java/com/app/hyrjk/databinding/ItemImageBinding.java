/*
 * Binds the item_image layout, a card whose only looked-up child is an image. bind casts the root
 * to the card, finds the image by id, and returns a holder that exposes both. When the image is
 * absent, it throws a NullPointerException with the image's resource name after text from
 * stringDecrypt.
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

public final class ItemImageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This is the same object as the root, since bind stores the cast root in both fields.
   */
  @NonNull
  public final MaterialCardView cardview1;

  @NonNull
  public final AppCompatImageView image;

  private ItemImageBinding(@NonNull MaterialCardView rootView, @NonNull MaterialCardView cardview1,
      @NonNull AppCompatImageView image) {
    this.rootView = rootView;
    this.cardview1 = cardview1;
    this.image = image;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching and only added to parent afterwards when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageBinding bind(@NonNull View rootView) {
    // The cast runs first, so a root that is not a MaterialCardView throws a ClassCastException
    // before the image lookup.
    MaterialCardView cardview1 = (MaterialCardView) rootView;

    // Breaks out with the id of the view if it is not found.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      return new ItemImageBinding((MaterialCardView) rootView, cardview1, image);
    }
    // getResourceName converts the id into its full name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 51).concat(missingId));
  }

  /**
   * Builds bytes from character pairs by their positions in a lookup string, using high four bits
   * then low four. A trailing odd character is dropped. It then reverses a chained XOR and returns
   * the result, or an empty string if anything throws.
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
        // With i = 51 from bind, the key is 44 ^ 51 = 31.
        byte key = (byte) (44 ^ i);
        byte d = (byte) (text[0] ^ 39);
        text[0] = d;
        for (int index = 1; index < length; index++) {
            // The previous decoded byte feeds into the next, so the loop order matters.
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
