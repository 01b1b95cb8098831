/*
 * Exposes the five views of one coupon row as final fields under a LinearLayout root: the copy
 * MaterialButton, the discount, expdate and text TextViews and the img ImageView. Callers reach
 * them through inflate, which inflates card_couponlist and passes the result to bind, or through
 * bind on a view they already have. bind either returns a binding whose fields are all set or
 * throws, so later code needs no null checks on these fields.
 */
package com.calvato.evvaniya.databinding;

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

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Views of one coupon row: image, description, expiry date and the copy button.
 */
public final class CardCouponlistBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. The cast in bind enforces that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final TextView discount;

  @NonNull
  public final TextView expdate;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  private CardCouponlistBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton copy,
      @NonNull TextView discount, @NonNull TextView expdate, @NonNull ImageView img,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.copy = copy;
    this.discount = discount;
    this.expdate = expdate;
    this.img = img;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCouponlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCouponlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only gives the root matching layout parameters. Whether the row is added
    // to the parent is decided solely by the attachToParent check that follows.
    View root = inflater.inflate(R.layout.card_couponlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCouponlistBinding bind(@NonNull View rootView) {
    int id;
    // The views are checked in the order copy, discount, expdate, img, text. The first one not
    // found ends the block with id still set to it, for example expdate when the date view is
    // absent.
    missingId: {
      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.discount;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.expdate;
      TextView expdate = ViewBindings.findChildViewById(rootView, id);
      if (expdate == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Runs only when every lookup succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new CardCouponlistBinding((LinearLayout) rootView, copy, discount, expdate, img, text);
    }
    // Converts the failing numeric ID to its resource name so the NullPointerException message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
