/*
 * Holds typed handles to the twelve named children of a pack-size row on the product page, and to
 * its LinearLayout root. The children are seven TextViews, two LinearLayouts and three
 * MaterialButtons. inflate builds card_quantity_products and passes it to bind, which resolves the
 * children one by one in declaration order. The private constructor is called only when all twelve
 * are found, so every public field is non-null for the life of the binding. The first missing
 * child ends the search with a NullPointerException that names it.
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

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Views of one pack size on the product page: size, prices, offer badge and the add, enquiry or
 * stepper controls.
 */
public final class CardQuantityProductsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final LinearLayout addRemoveLinear;

  @NonNull
  public final LinearLayout availableLinear;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final TextView kg;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView offer;

  @NonNull
  public final MaterialButton plus;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView time;

  /**
   * Private, and reached only from bind after all twelve lookups have returned non-null views.
   */
  private CardQuantityProductsBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull LinearLayout addRemoveLinear, @NonNull LinearLayout availableLinear,
      @NonNull MaterialButton btnAdd, @NonNull TextView kg, @NonNull MaterialButton minus,
      @NonNull TextView offer, @NonNull MaterialButton plus, @NonNull TextView price1,
      @NonNull TextView price2, @NonNull TextView qty, @NonNull TextView time) {
    this.rootView = rootView;
    this.add = add;
    this.addRemoveLinear = addRemoveLinear;
    this.availableLinear = availableLinear;
    this.btnAdd = btnAdd;
    this.kg = kg;
    this.minus = minus;
    this.offer = offer;
    this.plus = plus;
    this.price1 = price1;
    this.price2 = price2;
    this.qty = qty;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardQuantityProductsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardQuantityProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent's layout params while still
    // returning the row itself. Adding to parent is done separately and requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.card_quantity_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardQuantityProductsBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before the lookup, so breaking out leaves id on the first absent
    // child. With twelve checks in this order, a layout missing both btn_add and price2 would
    // report btn_add.
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_remove_linear;
      LinearLayout addRemoveLinear = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveLinear == null) {
        break missingId;
      }

      id = R.id.available_linear;
      LinearLayout availableLinear = ViewBindings.findChildViewById(rootView, id);
      if (availableLinear == null) {
        break missingId;
      }

      id = R.id.btn_add;
      // The view with this id must be a MaterialButton or a subclass, or the assignment from the
      // generic lookup throws ClassCastException.
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.kg;
      TextView kg = ViewBindings.findChildViewById(rootView, id);
      if (kg == null) {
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

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Several share the TextView type,
      // so a swap would still compile and would bind the wrong view.
      return new CardQuantityProductsBinding((LinearLayout) rootView, add, addRemoveLinear,
          availableLinear, btnAdd, kg, minus, offer, plus, price1, price2, qty, time);
    }
    // Reached only by a break, so id always holds the id of the child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
