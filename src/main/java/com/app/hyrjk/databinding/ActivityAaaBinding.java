/*
 * View binding for activity_aaa, with a back button and two cards under a LinearLayout root.
 * inflate inflates the layout and can add it to a parent. It then calls bind, which looks up each
 * view by id in a fixed order. bind returns a binding only when all three views are found, and
 * throws otherwise.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityAaaBinding implements ViewBinding {
  /**
   * Filled by a cast in bind, so a layout whose root is not a LinearLayout fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  private ActivityAaaBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton back,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAaaBinding inflate(@NonNull LayoutInflater inflater) {
    // One-argument form: no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAaaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the parent only supplies layout params; attaching
    // happens separately below.
    View root = inflater.inflate(R.layout.activity_aaa, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAaaBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing view's id,
    // which the message below names.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the views inside rootView; the root itself is not matched.
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card_one;
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityAaaBinding((LinearLayout) rootView, back, cardOne, cardTwo);
    }
    // getResourceName gives the package-qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed text from ItemBannerBinding.stringDecrypt followed by that name.
    throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1).concat(missingId));
  }
}
