/*
 * Gives typed access to the quick-order screen's views: buttons, a list, two searchable spinners,
 * text inputs and two included layouts wrapped in their own bindings. Both inflate methods create
 * the view tree unattached, add it to the parent only when asked, and hand the root to bind. bind
 * resolves each required child by id in a fixed order and throws on the first one it cannot find,
 * so a returned instance has every field set.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvato.evvaniya.R;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;

/**
 * Every field is final and assigned once, so after the layout is inflated again a new instance
 * must be obtained from bind.
 */
public final class FragmentQuickOrderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final RecyclerView cartlist;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final MaterialButton proceed;

  @NonNull
  public final TextInputEditText qty;

  @NonNull
  public final SearchableSpinner spinnerProduct;

  @NonNull
  public final SearchableSpinner spinnerQty;

  @NonNull
  public final TextInputEditText total;

  /**
   * Private, so every instance comes from bind after all ten lookups have succeeded.
   */
  private FragmentQuickOrderBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton add,
      @NonNull RecyclerView cartlist, @NonNull EmptyViewBinding emptyview,
      @NonNull TextInputLayout filledTextField, @NonNull TopHeader1Binding header,
      @NonNull MaterialButton proceed, @NonNull TextInputEditText qty,
      @NonNull SearchableSpinner spinnerProduct, @NonNull SearchableSpinner spinnerQty,
      @NonNull TextInputEditText total) {
    this.rootView = rootView;
    this.add = add;
    this.cartlist = cartlist;
    this.emptyview = emptyview;
    this.filledTextField = filledTextField;
    this.header = header;
    this.proceed = proceed;
    this.qty = qty;
    this.spinnerProduct = spinnerProduct;
    this.spinnerQty = spinnerQty;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToParent false, the one combination that cannot fail for
    // lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuickOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params from it;
    // attachment is then done by hand below, and only when asked.
    View root = inflater.inflate(R.layout.fragment_quick_order, parent, false);
    // If attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuickOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each missing view breaks out of this block; reaching the return inside it means all ten
    // lookups succeeded, and falling out of it means one failed.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.cartlist;
      RecyclerView cartlist = ViewBindings.findChildViewById(rootView, id);
      if (cartlist == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The include's root is wrapped right away, so emptyview and header expose their children
      // through their own binding types rather than as plain Views.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.proceed;
      MaterialButton proceed = ViewBindings.findChildViewById(rootView, id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.qty;
      TextInputEditText qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.spinner_product;
      SearchableSpinner spinnerProduct = ViewBindings.findChildViewById(rootView, id);
      if (spinnerProduct == null) {
        break missingId;
      }

      id = R.id.spinner_qty;
      SearchableSpinner spinnerQty = ViewBindings.findChildViewById(rootView, id);
      if (spinnerQty == null) {
        break missingId;
      }

      id = R.id.total;
      TextInputEditText total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; a layout with any other root type throws
      // ClassCastException here.
      return new FragmentQuickOrderBinding((RelativeLayout) rootView, add, cartlist,
          binding_emptyview, filledTextField, binding_header, proceed, qty, spinnerProduct,
          spinnerQty, total);
    }
    // Turns the numeric id of the first missing view into its resource name for the message; views
    // after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
