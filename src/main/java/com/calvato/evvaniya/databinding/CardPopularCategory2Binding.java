/*
 * Gives typed access to the five named children of a grid cell: the image, the name, the offer
 * text with its container, and a RelativeLayout. inflate builds card_popular_category2 and passes
 * it to bind, which checks the children in a fixed order. The binding is built only when all five
 * are present. A missing child stops the search at once and becomes a NullPointerException
 * carrying that view's resource name.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Views of a category or brand grid cell. main_relative sits in the LinearLayout root, which the
 * adapter relies on when it sets its margins.
 */
public final class CardPopularCategory2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final RelativeLayout mainRelative;

  @NonNull
  public final TextView offer;

  @NonNull
  public final LinearLayout offerLinear;

  @NonNull
  public final TextView text;

  private CardPopularCategory2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageViewbanner, @NonNull RelativeLayout mainRelative,
      @NonNull TextView offer, @NonNull LinearLayout offerLinear, @NonNull TextView text) {
    this.rootView = rootView;
    this.imageViewbanner = imageViewbanner;
    this.mainRelative = mainRelative;
    this.offer = offer;
    this.offerLinear = offerLinear;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardPopularCategory2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardPopularCategory2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate always returns the cell root and not parent. parent
    // still supplies layout params when it is non-null.
    View root = inflater.inflate(R.layout.card_popular_category2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardPopularCategory2Binding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id still holding that child's id. For
    // example, a layout lacking both offer and text reports offer, because offer is checked first.
    missingId: {
      id = R.id.image_viewbanner;
      ImageView imageViewbanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbanner == null) {
        break missingId;
      }

      id = R.id.main_relative;
      RelativeLayout mainRelative = ViewBindings.findChildViewById(rootView, id);
      if (mainRelative == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.offer_linear;
      LinearLayout offerLinear = ViewBindings.findChildViewById(rootView, id);
      if (offerLinear == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new CardPopularCategory2Binding((LinearLayout) rootView, imageViewbanner, mainRelative,
          offer, offerLinear, text);
    }
    // Reached only through a break. The resource name is used so the message identifies the view
    // by name rather than by raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
