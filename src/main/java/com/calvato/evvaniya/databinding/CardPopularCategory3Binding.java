/*
 * Wraps a wide category cell, exposing its image view and its name text under a LinearLayout root.
 * Both children are required: bind resolves them in order, image first, and returns a binding only
 * once both are found. The two inflate methods build card_popular_category3 and pass the result to
 * bind.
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
 * Views of a wide category cell: image and name.
 */
public final class CardPopularCategory3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final TextView text;

  private CardPopularCategory3Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewbanner, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageViewbanner = imageViewbanner;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPopularCategory3Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the root gets no layout params from a container and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPopularCategory3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.card_popular_category3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPopularCategory3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image_viewbanner;
      ImageView imageViewbanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbanner == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only when neither lookup broke out; the root must be a LinearLayout for this cast
      // to succeed.
      return new CardPopularCategory3Binding((LinearLayout) rootView, imageViewbanner, text);
    }
    // id still holds the child that was not found, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
