/*
 * Binds the fragment_four layout to typed view references. inflate builds the view tree and passes
 * its root to bind. bind looks up twenty-three child views by id and hands them, with the root
 * ScrollView, to the private constructor. Every reference is final and set once, so an instance
 * always reflects the tree it was built from. If a lookup fails, bind throws a
 * NullPointerException that names the first missing id.
 */
package com.app.hyrjk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.details.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

/**
 * An instance exists only when every lookup in bind succeeded, so none of the public view fields
 * can be null.
 */
public final class FragmentFourBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts it to ScrollView only at construction, after all child lookups
   * have passed.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialCardView cardOne;

  @NonNull
  public final MaterialCardView cardTwo;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fourContent;

  @NonNull
  public final TextView fourName;

  @NonNull
  public final MaterialCardView iconCard;

  @NonNull
  public final MaterialCardView itemFour;

  @NonNull
  public final MaterialCardView itemOne;

  @NonNull
  public final MaterialCardView itemThree;

  @NonNull
  public final MaterialCardView itemTwo;

  @NonNull
  public final TextView name;

  @NonNull
  public final MaterialButton one;

  @NonNull
  public final TextView oneContent;

  @NonNull
  public final TextView oneName;

  @NonNull
  public final TextView size;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final MaterialButton three;

  @NonNull
  public final TextView threeContent;

  @NonNull
  public final TextView threeName;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaterialButton two;

  @NonNull
  public final TextView twoContent;

  @NonNull
  public final TextView twoName;

  /**
   * Private, so every instance comes through bind, which passes only non-null views found under
   * the same root.
   */
  private FragmentFourBinding(@NonNull ScrollView rootView, @NonNull MaterialCardView cardOne,
      @NonNull MaterialCardView cardTwo, @NonNull TextView content, @NonNull TextView fourContent,
      @NonNull TextView fourName, @NonNull MaterialCardView iconCard,
      @NonNull MaterialCardView itemFour, @NonNull MaterialCardView itemOne,
      @NonNull MaterialCardView itemThree, @NonNull MaterialCardView itemTwo,
      @NonNull TextView name, @NonNull MaterialButton one, @NonNull TextView oneContent,
      @NonNull TextView oneName, @NonNull TextView size, @NonNull TextView subtitle,
      @NonNull MaterialButton three, @NonNull TextView threeContent, @NonNull TextView threeName,
      @NonNull TextView title, @NonNull MaterialButton two, @NonNull TextView twoContent,
      @NonNull TextView twoName) {
    this.rootView = rootView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.content = content;
    this.fourContent = fourContent;
    this.fourName = fourName;
    this.iconCard = iconCard;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.name = name;
    this.one = one;
    this.oneContent = oneContent;
    this.oneName = oneName;
    this.size = size;
    this.subtitle = subtitle;
    this.three = three;
    this.threeContent = threeContent;
    this.threeName = threeName;
    this.title = title;
    this.two = two;
    this.twoContent = twoContent;
    this.twoName = twoName;
  }

  /**
   * Narrows the ViewBinding return type to ScrollView, so callers get the concrete root without a
   * cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates a detached tree, with no parent to take layout parameters from.
   */
  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static FragmentFourBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Passing parent still lets the root get layout parameters
    // from it, and attaching by hand below means bind receives the layout's own root rather than
    // the parent, which the inflater would return if it attached.
    View root = inflater.inflate(R.layout.fragment_four, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. Lookups run in the order below, and the first null
   * one stops the search.
   */
  @NonNull
  public static FragmentFourBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id that just
    // failed, which the error path reads.
    int id;
    missingId: {
      id = R.id.card_one;
      // findChildViewById returns a view already typed to this local. A view carrying this id but
      // of another class fails here with ClassCastException rather than null.
      MaterialCardView cardOne = ViewBindings.findChildViewById(rootView, id);
      if (cardOne == null) {
        // Skips the rest of the block and the constructor, and lands on the error path with id
        // still set to R.id.card_one.
        break missingId;
      }

      id = R.id.card_two;
      MaterialCardView cardTwo = ViewBindings.findChildViewById(rootView, id);
      if (cardTwo == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.four_content;
      TextView fourContent = ViewBindings.findChildViewById(rootView, id);
      if (fourContent == null) {
        break missingId;
      }

      id = R.id.four_name;
      TextView fourName = ViewBindings.findChildViewById(rootView, id);
      if (fourName == null) {
        break missingId;
      }

      id = R.id.icon_card;
      MaterialCardView iconCard = ViewBindings.findChildViewById(rootView, id);
      if (iconCard == null) {
        break missingId;
      }

      id = R.id.item_four;
      MaterialCardView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = R.id.item_one;
      MaterialCardView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = R.id.item_three;
      MaterialCardView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = R.id.item_two;
      MaterialCardView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.one;
      MaterialButton one = ViewBindings.findChildViewById(rootView, id);
      if (one == null) {
        break missingId;
      }

      id = R.id.one_content;
      TextView oneContent = ViewBindings.findChildViewById(rootView, id);
      if (oneContent == null) {
        break missingId;
      }

      id = R.id.one_name;
      TextView oneName = ViewBindings.findChildViewById(rootView, id);
      if (oneName == null) {
        break missingId;
      }

      id = R.id.size;
      TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.three;
      MaterialButton three = ViewBindings.findChildViewById(rootView, id);
      if (three == null) {
        break missingId;
      }

      id = R.id.three_content;
      TextView threeContent = ViewBindings.findChildViewById(rootView, id);
      if (threeContent == null) {
        break missingId;
      }

      id = R.id.three_name;
      TextView threeName = ViewBindings.findChildViewById(rootView, id);
      if (threeName == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.two;
      MaterialButton two = ViewBindings.findChildViewById(rootView, id);
      if (two == null) {
        break missingId;
      }

      id = R.id.two_content;
      TextView twoContent = ViewBindings.findChildViewById(rootView, id);
      if (twoContent == null) {
        break missingId;
      }

      id = R.id.two_name;
      TextView twoName = ViewBindings.findChildViewById(rootView, id);
      if (twoName == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeed. The ScrollView cast comes last, so a
      // root of another type is detected only after every child was found.
      return new FragmentFourBinding((ScrollView) rootView, cardOne, cardTwo, content, fourContent,
          fourName, iconCard, itemFour, itemOne, itemThree, itemTwo, name, one, oneContent, oneName,
          size, subtitle, three, threeContent, threeName, title, two, twoContent, twoName);
    }
    // For example, if item_three is absent, the nine lookups before it succeed, id holds
    // R.id.item_three, and getResourceName turns it into the full resource name ending in
    // id/item_three.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the text from ItemBannerBinding.stringDecrypt followed by that name, so the
    // log shows which view the layout lacks.
    throw new NullPointerException(ItemBannerBinding.stringDecrypt("", 1).concat(missingId));
  }
}
