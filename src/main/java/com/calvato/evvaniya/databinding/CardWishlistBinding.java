/*
 * Gives typed handles to a wishlist row: four text views for details, two prices and name, plus
 * the product image, under a LinearLayout root. inflate builds card_wishlist and hands it to bind,
 * which checks the five children in declaration order. A binding is produced only if every one is
 * found; otherwise the first absent child is named in a NullPointerException.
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

import com.calvato.evvaniya.R;

/**
 * Typed references for card_wishlist, one wishlist product row.
 */
public final class CardWishlistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView details;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView text;

  private CardWishlistBinding(@NonNull LinearLayout rootView, @NonNull TextView details,
      @NonNull ImageView imageViewbanner, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.details = details;
    this.imageViewbanner = imageViewbanner;
    this.price1 = price1;
    this.price2 = price2;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated unattached, so this method always gets the row root back. If
    // attachToParent is true the row is added afterwards, and parent must be non-null.
    View root = inflater.inflate(R.layout.card_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWishlistBinding bind(@NonNull View rootView) {
    int id;
    // The checks run details, image_viewbanner, price1, price2, text, and id is overwritten before
    // each one. Only the first gap is reported, even when several children are missing.
    missingId: {
      id = R.id.details;
      TextView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.image_viewbanner;
      ImageView imageViewbanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbanner == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // price1 and price2 share a type, so their order here must follow the constructor's
      // parameters.
      return new CardWishlistBinding((LinearLayout) rootView, details, imageViewbanner, price1,
          price2, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
