/*
 * Binds the fragment_one layout, a LinearLayout root with ten id-bearing children: a banner pager,
 * several material cards, a marquee text, a RecyclerView and three TextViews. inflate builds the
 * tree and bind. bind resolves the children in a fixed order and builds an instance only if all
 * are found. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.card.MaterialCardView;
import com.zhpan.bannerview.BannerViewPager;
import marquee.MarqueeTextView;

/**
 * Holds final references set once by bind. Callers read the public fields directly, and getRoot
 * gives the tree to attach.
 */
public final class FragmentOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BannerViewPager banner;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final MarqueeTextView gdtz;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final MaterialCardView searchCard;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Private, so instances come only from bind, with the same root as the source of every child.
   */
  private FragmentOneBinding(@NonNull LinearLayout rootView, @NonNull BannerViewPager banner,
      @NonNull MaterialCardView cardOne, @NonNull MaterialCardView cardTwo,
      @NonNull MarqueeTextView gdtz, @NonNull MaterialCardView iconCard, @NonNull RecyclerView rv,
      @NonNull MaterialCardView searchCard, @NonNull TextView subtitle, @NonNull TextView text,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.banner = banner;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.gdtz = gdtz;
    this.iconCard = iconCard;
    this.rv = rv;
    this.searchCard = searchCard;
    this.subtitle = subtitle;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the returned view is this layout's root even when a parent is
    // given, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_one, parent, false);
    // Attaching needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOneBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it identifies the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.banner;
      // The first lookup. If the banner is missing, no later child is searched and the message
      // names R.id.banner.
      BannerViewPager banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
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

      id = R.id.gdtz;
      // Typed as MarqueeTextView. A plain view with id gdtz would fail with ClassCastException
      // here instead of reaching the error path.
      MarqueeTextView gdtz = ViewBindings.findChildViewById(rootView, id);
      if (gdtz == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.search_card;
      MaterialCardView searchCard = ViewBindings.findChildViewById(rootView, id);
      if (searchCard == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after all ten lookups succeed, so a wrong root type is
      // reported after the children were found.
      return new FragmentOneBinding((LinearLayout) rootView, banner, cardOne, cardTwo, gdtz,
          iconCard, rv, searchCard, subtitle, text, title);
    }
    // For example, if search_card is missing after six successful lookups, id is R.id.search_card
    // and its full resource name is appended to the stringDecrypt text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1).concat(missingId));
  }
}
