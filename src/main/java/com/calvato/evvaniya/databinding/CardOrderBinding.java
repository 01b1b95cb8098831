/*
 * Exposes the amount, date, invoice and status text views of one orders-list row under a
 * LinearLayout root. inflate inflates card_order and passes the result to bind, and bind may also
 * be called on a view inflated elsewhere. bind builds the binding only after all four lookups
 * succeed. Otherwise it throws NullPointerException naming the first missing ID, so callers can
 * use every field without null checks.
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
 * Typed references for card_order, one row of the orders list.
 */
public final class CardOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout. bind casts the inflated root to this type and fails
   * with ClassCastException for any other.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView invoice;

  @NonNull
  public final TextView status;

  private CardOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView date, @NonNull TextView invoice, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.invoice = invoice;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with no parent and no attachment, so the root has no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching. The addView below does it instead and
    // throws NullPointerException if attachToParent is true while the parent is null.
    View root = inflater.inflate(R.layout.card_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardOrderBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order amount, date, invoice, status, and each stops the block at the
    // first miss. For example, a layout lacking invoice and status reports invoice.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.invoice;
      TextView invoice = ViewBindings.findChildViewById(rootView, id);
      if (invoice == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      // Reached only with all four views found.
      return new CardOrderBinding((LinearLayout) rootView, amount, date, invoice, status);
    }
    // getResourceName converts the ID left by the failed lookup into its resource name, so the
    // exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
