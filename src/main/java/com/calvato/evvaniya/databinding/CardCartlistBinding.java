/*
 * Gives cart-row code typed access to the thirteen views of card_cartlist: eight text views, two
 * image views, a nested LinearLayout and the minus and plus MaterialButtons. inflate creates the
 * row and hands it to bind. bind looks up each view by ID and calls the constructor only after
 * every lookup succeeds, so no field of a returned binding is null. A row inflated by other means
 * can be bound by calling bind on its root directly.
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
 * Views of one cart row: the category header, the product image and details, the saving badge and
 * the quantity stepper.
 */
public final class CardCartlistBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the ViewBinding return type to
   * LinearLayout so callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView category;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView details1;

  @NonNull
  public final TextView details2;

  @NonNull
  public final TextView details3;

  @NonNull
  public final ImageView imageViewbanner;

  /**
   * A LinearLayout found among the root's descendants and separate from rootView.
   * findChildViewById searches the root's children and their subtrees, not the root itself.
   */
  @NonNull
  public final LinearLayout linearCat;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView offer;

  @NonNull
  public final MaterialButton plus;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView text;

  private CardCartlistBinding(@NonNull LinearLayout rootView, @NonNull TextView category,
      @NonNull TextView count, @NonNull ImageView delete, @NonNull TextView details1,
      @NonNull TextView details2, @NonNull TextView details3, @NonNull ImageView imageViewbanner,
      @NonNull LinearLayout linearCat, @NonNull MaterialButton minus, @NonNull TextView offer,
      @NonNull MaterialButton plus, @NonNull TextView qty, @NonNull TextView text) {
    this.rootView = rootView;
    this.category = category;
    this.count = count;
    this.delete = delete;
    this.details1 = details1;
    this.details2 = details2;
    this.details3 = details3;
    this.imageViewbanner = imageViewbanner;
    this.linearCat = linearCat;
    this.minus = minus;
    this.offer = offer;
    this.plus = plus;
    this.qty = qty;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardCartlistBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not turn the root element's layout attributes into layout
    // parameters, so the returned root carries none until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardCartlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching the row. Attaching is done by addView
    // in the next step, and only when requested.
    View root = inflater.inflate(R.layout.card_cartlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardCartlistBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in alphabetical order of ID and stop at the first miss. If both minus and qty
    // are missing, the exception names minus, because id still holds it when the block breaks.
    missingId: {
      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.details1;
      TextView details1 = ViewBindings.findChildViewById(rootView, id);
      if (details1 == null) {
        break missingId;
      }

      id = R.id.details2;
      TextView details2 = ViewBindings.findChildViewById(rootView, id);
      if (details2 == null) {
        break missingId;
      }

      id = R.id.details3;
      TextView details3 = ViewBindings.findChildViewById(rootView, id);
      if (details3 == null) {
        break missingId;
      }

      id = R.id.image_viewbanner;
      ImageView imageViewbanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbanner == null) {
        break missingId;
      }

      id = R.id.linear_cat;
      // The result of findChildViewById is cast to the declared type at assignment, so a view with
      // this ID but of another class throws ClassCastException here rather than returning null.
      LinearLayout linearCat = ViewBindings.findChildViewById(rootView, id);
      if (linearCat == null) {
        break missingId;
      }

      id = R.id.minus;
      MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.plus;
      MaterialButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups return non-null. The cast requires the layout's
      // top-level view to be a LinearLayout.
      return new CardCartlistBinding((LinearLayout) rootView, category, count, delete, details1,
          details2, details3, imageViewbanner, linearCat, minus, offer, plus, qty, text);
    }
    // getResourceName turns the numeric ID into its full resource name, so the message shows which
    // view is missing instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
