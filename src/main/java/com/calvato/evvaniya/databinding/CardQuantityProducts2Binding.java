/*
 * Exposes the three text views of a pack-size row in the quantity dialog, under a LinearLayout
 * root. inflate builds card_quantity_products2 and delegates to bind, which resolves qty, qty1 and
 * unit in that order. A binding is returned only when all three exist; otherwise the first missing
 * one is reported by name in a NullPointerException.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Views of one pack size in the quantity dialog: unit, price and offer price.
 */
public final class CardQuantityProducts2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView unit;

  private CardQuantityProducts2Binding(@NonNull LinearLayout rootView, @NonNull TextView qty,
      @NonNull TextView qty1, @NonNull TextView unit) {
    this.rootView = rootView;
    this.qty = qty;
    this.qty1 = qty1;
    this.unit = unit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuantityProducts2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuantityProducts2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only after inflation, so this returns the row itself. If
    // attachToParent is true and parent is null, addView throws.
    View root = inflater.inflate(R.layout.card_quantity_products2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuantityProducts2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty1;
      TextView qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      // All three lookups succeeded; the root must be a LinearLayout, or the cast throws
      // ClassCastException.
      return new CardQuantityProducts2Binding((LinearLayout) rootView, qty, qty1, unit);
    }
    // getResourceName converts the id left by the break into its name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
