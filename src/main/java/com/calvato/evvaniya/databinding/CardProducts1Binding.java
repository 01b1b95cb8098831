/*
 * Gives typed handles to a carousel product card: its image, its name text, its offer and
 * out-of-stock text views, and an inner LinearLayout. Every instance is built through bind, which
 * looks the five children up in the order they are declared. It either returns a binding with all
 * of them set or throws, naming the first one that is absent. inflate builds card_products1 and
 * routes it through bind.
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
 * Views of a product card in a home carousel: image, name, offer badge and out-of-stock label.
 */
public final class CardProducts1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final LinearLayout lin;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView oos;

  @NonNull
  public final TextView text;

  private CardProducts1Binding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewbanner,
      @NonNull LinearLayout lin, @NonNull TextView offer, @NonNull TextView oos,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.imageViewbanner = imageViewbanner;
    this.lin = lin;
    this.offer = offer;
    this.oos = oos;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardProducts1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardProducts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can give the root layout params, but attachToRoot is false
    // so the root, not parent, is returned. Attaching, when asked for, happens below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.card_products1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardProducts1Binding bind(@NonNull View rootView) {
    int id;
    // Checks run image, lin, offer, oos, text. If both oos and text were absent, the exception
    // would name oos, because the block exits at the first null.
    missingId: {
      id = R.id.image_viewbanner;
      ImageView imageViewbanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbanner == null) {
        break missingId;
      }

      id = R.id.lin;
      LinearLayout lin = ViewBindings.findChildViewById(rootView, id);
      if (lin == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.oos;
      TextView oos = ViewBindings.findChildViewById(rootView, id);
      if (oos == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // All five children are non-null at this point, matching the @NonNull fields.
      return new CardProducts1Binding((LinearLayout) rootView, imageViewbanner, lin, offer, oos,
          text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
