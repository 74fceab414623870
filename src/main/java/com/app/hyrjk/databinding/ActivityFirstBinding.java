/*
 * View binding for activity_first: two cards, a date and a name text view, an image and a button
 * under a LinearLayout root. Unlike the other activity bindings shown, it has no back button.
 * inflate inflates without attaching, attaches on request, and hands the root to bind. bind
 * resolves the six views in a fixed order and throws, naming the first absent one, if any is
 * missing.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class ActivityFirstBinding implements ViewBinding {
  /**
   * Filled by a cast in bind; a non-LinearLayout root throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView image;

  /**
   * Named after its layout id; bind looks it up under that id.
   */
  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final TextView name;

  /**
   * Private; instances exist only after bind has found all six views.
   */
  private ActivityFirstBinding(@NonNull LinearLayout rootView, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull TextView date, @NonNull ImageView image,
      @NonNull MaterialButton materialbutton1, @NonNull TextView name) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.date = date;
    this.image = image;
    this.materialbutton1 = materialbutton1;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always attach false, so attaching is left to the explicit addView.
    View root = inflater.inflate(R.layout.activity_first, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFirstBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, so a break here reports exactly the view that was missing.
    missingId: {
      // The first lookup is a card, since this layout has no back button.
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

      // Typed as TextView; a view of another class under this id fails the assignment.
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.materialbutton1;
      MaterialButton materialbutton1 = ViewBindings.findChildViewById(rootView, id);
      if (materialbutton1 == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // Returned only when all six views were found.
      return new ActivityFirstBinding((LinearLayout) rootView, cardOne, cardTwo, date, image,
          materialbutton1, name);
    }
    // Package-qualified name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is a fixed prefix from ItemBannerBinding.stringDecrypt followed by that name.
    throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1).concat(missingId));
  }
}
