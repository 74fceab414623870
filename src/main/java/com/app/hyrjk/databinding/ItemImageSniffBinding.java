/*
 * Binds the item_image_sniff layout, a card showing content, name and size texts plus an icon card
 * with an image. Both inflate overloads inflate the layout and hand its root to bind. bind casts
 * the root to the card, then looks up each child by id in a fixed order and builds the holder. If
 * a child is missing, bind throws a NullPointerException whose message is text from stringDecrypt
 * followed by that child's resource name.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.card.MaterialCardView;

public final class ItemImageSniffBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * This refers to the root card itself, not a separate child.
   */
  @NonNull
  public final MaterialCardView cardview;

  @NonNull
  public final AppCompatTextView content;

  /**
   * This is a child card found by the icon_card id, separate from the root card.
   */
  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final AppCompatTextView name;

  @NonNull
  public final AppCompatTextView size;

  private ItemImageSniffBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardview, @NonNull AppCompatTextView content,
      @NonNull MaterialCardView iconCard, @NonNull AppCompatImageView image,
      @NonNull AppCompatTextView name, @NonNull AppCompatTextView size) {
    this.rootView = rootView;
    this.cardview = cardview;
    this.content = content;
    this.iconCard = iconCard;
    this.image = image;
    this.name = name;
    this.size = size;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImageSniffBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so bind gets the layout's own root; attaching afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_image_sniff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageSniffBinding bind(@NonNull View rootView) {
    // This cast comes before the lookups, so a wrong root type fails with a ClassCastException
    // before any missing-view error.
    MaterialCardView cardview = (MaterialCardView) rootView;

    // Each lookup breaks out with the id of the first view not found.
    int id;
    // The order is content, icon_card, image, name, size, and id ends on the first one not found.
    missingId: {
      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.image;
      AppCompatImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.name;
      AppCompatTextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.size;
      AppCompatTextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // cardview is passed twice because it is both the binding root and the public cardview
      // field.
      return new ItemImageSniffBinding(cardview, cardview, content, iconCard, image, name, size);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(stringDecrypt("", 114).concat(missingId));
  }

  /**
   * Turns each pair of characters into one byte through their positions in a lookup string, then
   * reverses a chained XOR whose first byte uses a fixed constant. Later bytes use the previous
   * result and a key derived from i. Failures print a stack trace and return an empty string.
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
        // With i = 114 from bind, the key is 65 ^ 114 = 51.
        byte key = (byte) (65 ^ i);
        byte d = (byte) (text[0] ^ 37);
        text[0] = d;
        for (int index = 1; index < length; index++) {
            // d carries the previously decoded byte forward, so decoding has to run from index 1
            // upward in order.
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
