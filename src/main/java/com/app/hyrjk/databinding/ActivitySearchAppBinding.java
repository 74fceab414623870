/*
 * Binds the activity_search_app layout. inflate builds the view tree and hands the root to bind,
 * which searches it for the back and search buttons, the text field and the RecyclerView, and
 * stores them in final fields. Callers reach the tree through getRoot and these fields; a layout
 * lacking any of the four ids makes bind throw.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySearchAppBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton back;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialButton search;

  @NonNull
  public final EditText searchEdit;

  private ActivitySearchAppBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton back,
      @NonNull RecyclerView rv, @NonNull MaterialButton search, @NonNull EditText searchEdit) {
    this.rootView = rootView;
    this.back = back;
    this.rv = rv;
    this.search = search;
    this.searchEdit = searchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout's root, then adds it to parent when
    // attachToParent is true, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_search_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchAppBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block acts as an early exit: the first null lookup jumps past the return with
    // id naming that view. For example, id is R.id.search when back and rv exist but search does
    // not.
    missingId: {
      id = R.id.back;
      MaterialButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search;
      MaterialButton search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_edit;
      EditText searchEdit = ViewBindings.findChildViewById(rootView, id);
      if (searchEdit == null) {
        break missingId;
      }

      return new ActivitySearchAppBinding((LinearLayout) rootView, back, rv, search, searchEdit);
    }
    // The message is a prefix from ItemBannerBinding.stringDecrypt joined with the missing view's
    // full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1).concat(missingId));
  }
}
