/*
 * Binds the fragment_sniff_list layout, whose whole tree is a single RecyclerView. bind does no id
 * lookup and exposes the root both as rootView and as rv.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.details.R;

public final class FragmentSniffListBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, because the layout's root is the list itself.
   */
  @NonNull
  public final RecyclerView rv;

  private FragmentSniffListBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.rv = rv;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSniffListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSniffListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sniff_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSniffListBinding bind(@NonNull View rootView) {
    // A null root throws with only the stringDecrypt text, since no id failed that could be
    // appended.
    if (rootView == null) {
      throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1));
    }

    // Both arguments are the same root. One that is not a RecyclerView fails here with
    // ClassCastException.
    return new FragmentSniffListBinding((RecyclerView) rootView, (RecyclerView) rootView);
  }
}
