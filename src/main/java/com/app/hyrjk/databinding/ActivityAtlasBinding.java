/*
 * View binding for activity_atlas, the layout ShortVideoActivity uses. Its views are a back
 * button, two cards, an extended floating action button and a RecyclerView under a LinearLayout
 * root. inflate inflates without attaching, adds the root to the parent only when asked, and hands
 * it to bind. bind looks up the five views in order and returns a binding only when all are found.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public final class ActivityAtlasBinding implements ViewBinding {
  /**
   * Set from a cast in bind; a root of another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  /**
   * ShortVideoActivity attaches its download-all handler to this button.
   */
  @NonNull
  public final ExtendedFloatingActionButton fab;

  /**
   * The list that ShortVideoActivity fills with media items.
   */
  @NonNull
  public final RecyclerView rv;

  private ActivityAtlasBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton back,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull ExtendedFloatingActionButton fab, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.back = back;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.fab = fab;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAtlasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the parent only provides layout params.
    View root = inflater.inflate(R.layout.activity_atlas, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAtlasBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks here with id set to the absent view, so the message names the
    // first view missing in this order.
    missingId: {
      id = R.id.back;
      // Searches inside rootView; a typed assignment fails if the view under this id is of another
      // class.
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

      id = R.id.fab;
      ExtendedFloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      // Returned only when all five views exist.
      return new ActivityAtlasBinding((LinearLayout) rootView, back, cardOne, cardTwo, fab, rv);
    }
    // Package-qualified name of the id recorded before the break.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is a fixed prefix from ItemBannerBinding.stringDecrypt followed by that
    // name.
    throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1).concat(missingId));
  }
}
