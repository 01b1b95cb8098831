/*
 * Wraps the card_branch layout in an object that exposes its location and name text views and its
 * logo image view as final fields under a LinearLayout root. The inflate overloads create the view
 * tree and pass it to bind. bind can also be called on a view inflated elsewhere, and it either
 * returns a complete binding or throws.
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
 * Views of card_branch: one branch row (logo, name, location).
 */
public final class CardBranchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView location;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView name;

  private CardBranchBinding(@NonNull LinearLayout rootView, @NonNull TextView location,
      @NonNull ImageView logo, @NonNull TextView name) {
    this.rootView = rootView;
    this.location = location;
    this.logo = logo;
    this.name = name;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardBranchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardBranchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: the parent only supplies layout
    // parameters, and attaching happens in the next step, which needs a non-null parent.
    View root = inflater.inflate(R.layout.card_branch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardBranchBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup leaves id on the view that was not found. If location is missing, for
    // example, the message names location even when logo and name are also absent.
    missingId: {
      id = R.id.location;
      TextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new CardBranchBinding((LinearLayout) rootView, location, logo, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
