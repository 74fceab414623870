/*
 * Keeps typed references to the views of the item_app_list card layout, so callers skip repeated
 * id lookups. Both inflate overloads inflate the layout and pass the result to bind. bind finds
 * each required child by id and builds the instance through the private constructor. Every field
 * is final and set once, so a binding mirrors the view tree it was built from; bind throws an
 * exception naming the first id it cannot find.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.haozhang.lib.SlantedTextView;

public final class ItemAppListBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView imageview1;

  @NonNull
  public final MaterialButton materialbutton1;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView size;

  @NonNull
  public final SlantedTextView st;

  private ItemAppListBinding(@NonNull MaterialCardView rootView, @NonNull TextView content,
      @NonNull ImageView imageview1, @NonNull MaterialButton materialbutton1,
      @NonNull TextView name, @NonNull TextView size, @NonNull SlantedTextView st) {
    this.rootView = rootView;
    this.content = content;
    this.imageview1 = imageview1;
    this.materialbutton1 = materialbutton1;
    this.name = name;
    this.size = size;
    this.st = st;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the card's root element are not turned into layout
    // params, so whoever adds the card later must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAppListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached; the parent only lets matching layout params be
    // generated. Attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_app_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAppListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves this block, id
    // names the view that was missing. Lookups run in order and the first null stops the rest.
    missingId: {
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.imageview1;
      ImageView imageview1 = ViewBindings.findChildViewById(rootView, id);
      if (imageview1 == null) {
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

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.st;
      // A view found under this id but of another class fails with ClassCastException at this
      // assignment rather than taking the break.
      SlantedTextView st = ViewBindings.findChildViewById(rootView, id);
      if (st == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the inflated root must itself be a MaterialCardView.
      return new ItemAppListBinding((MaterialCardView) rootView, content, imageview1,
          materialbutton1, name, size, st);
    }
    // getResourceName gives the id in package:type/entry form. For example, a layout lacking only
    // the size view arrives here with id equal to R.id.size, and the message ends with that view's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1).concat(missingId));
  }
}
