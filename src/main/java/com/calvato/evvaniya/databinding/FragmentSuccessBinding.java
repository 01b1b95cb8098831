/*
 * Ties the views of the fragment_success layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * resolves every required child by id, wraps the included scanner header in its own binding, and
 * passes everything to the private constructor. Each field is assigned once and keeps the same
 * view for the life of the binding. If any required view is absent, bind throws instead of
 * returning a partly filled binding.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Instances come only from bind, because the constructor is private, so every field is guaranteed
 * to hold a view that was found.
 */
public final class FragmentSuccessBinding implements ViewBinding {
  /**
   * Kept private so the root is reached through getRoot, whose return type is narrowed from View
   * to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final MaterialButton checkout;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final CardView details;

  /**
   * Refers to the same object as rootView, because bind takes it from the root instead of
   * searching for it.
   */
  @NonNull
  public final RelativeLayout flScannerContainer;

  @NonNull
  public final TextView gstAmount;

  @NonNull
  public final TextView gstPer;

  /**
   * Holds the binding of an included layout rather than a raw view, so the header's own children
   * are reached as fields of this object.
   */
  @NonNull
  public final ScannerHeaderBinding headerScan;

  @NonNull
  public final TextView itemCountTxt;

  @NonNull
  public final LinearLayout linearDeliverycharge;

  @NonNull
  public final LinearLayout linearGst;

  @NonNull
  public final View listSeparator;

  @NonNull
  public final TextView minimumRequired;

  @NonNull
  public final RecyclerView rvBarProduct;

  @NonNull
  public final RecyclerView rvCartList;

  @NonNull
  public final TextView saved;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalTxt;

  @NonNull
  public final LinearLayout topp;

  @NonNull
  public final TextView total1;

  @NonNull
  public final TextView total2;

  @NonNull
  public final TextView txtTotal2;

  /**
   * Receives views that bind has already checked for null; it only copies references and does no
   * lookups.
   */
  private FragmentSuccessBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull MaterialButton checkout, @NonNull TextView deliveryAmount,
      @NonNull CardView details, @NonNull RelativeLayout flScannerContainer,
      @NonNull TextView gstAmount, @NonNull TextView gstPer, @NonNull ScannerHeaderBinding headerScan,
      @NonNull TextView itemCountTxt, @NonNull LinearLayout linearDeliverycharge,
      @NonNull LinearLayout linearGst, @NonNull View listSeparator,
      @NonNull TextView minimumRequired, @NonNull RecyclerView rvBarProduct,
      @NonNull RecyclerView rvCartList, @NonNull TextView saved, @NonNull TextView subtotal,
      @NonNull TextView subtotalTxt, @NonNull LinearLayout topp, @NonNull TextView total1,
      @NonNull TextView total2, @NonNull TextView txtTotal2) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.checkout = checkout;
    this.deliveryAmount = deliveryAmount;
    this.details = details;
    this.flScannerContainer = flScannerContainer;
    this.gstAmount = gstAmount;
    this.gstPer = gstPer;
    this.headerScan = headerScan;
    this.itemCountTxt = itemCountTxt;
    this.linearDeliverycharge = linearDeliverycharge;
    this.linearGst = linearGst;
    this.listSeparator = listSeparator;
    this.minimumRequired = minimumRequired;
    this.rvBarProduct = rvBarProduct;
    this.rvCartList = rvCartList;
    this.saved = saved;
    this.subtotal = subtotal;
    this.subtotalTxt = subtotalTxt;
    this.topp = topp;
    this.total1 = total1;
    this.total2 = total2;
    this.txtTotal2 = txtTotal2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout parameters are not resolved against any
    // container, and the caller must attach the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // for the root from the parent's type, while attaching is done explicitly below. With
    // attachToParent true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.fragment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to the
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup writes its id into id before searching, so a break out of this labeled block
    // leaves id naming the first view not found. Checks run in field order and stop at the first
    // miss: if bottom is present but checkout is absent, id holds R.id.checkout when control
    // reaches the code after the block.
    missingId: {
      id = R.id.bottom;
      // findChildViewById searches below the root and returns null when nothing matches. Its
      // generic result is cast to the local's type, so a view of another class under this id
      // raises ClassCastException rather than a null.
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.checkout;
      MaterialButton checkout = ViewBindings.findChildViewById(rootView, id);
      if (checkout == null) {
        break missingId;
      }

      id = R.id.delivery_amount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.details;
      CardView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      // This id is not searched for because the root view itself carries it, so the root is cast
      // and reused. Like the cast at the return, this assumes the layout's root is a
      // RelativeLayout.
      RelativeLayout flScannerContainer = (RelativeLayout) rootView;

      id = R.id.gst_amount;
      TextView gstAmount = ViewBindings.findChildViewById(rootView, id);
      if (gstAmount == null) {
        break missingId;
      }

      id = R.id.gst_per;
      TextView gstPer = ViewBindings.findChildViewById(rootView, id);
      if (gstPer == null) {
        break missingId;
      }

      id = R.id.header_scan;
      // Looked up as a plain View because it is the root of an included layout;
      // ScannerHeaderBinding.bind then resolves the header's inner views from this subtree.
      View headerScan = ViewBindings.findChildViewById(rootView, id);
      if (headerScan == null) {
        break missingId;
      }
      ScannerHeaderBinding binding_headerScan = ScannerHeaderBinding.bind(headerScan);

      id = R.id.item_count_txt;
      TextView itemCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTxt == null) {
        break missingId;
      }

      id = R.id.linear_deliverycharge;
      LinearLayout linearDeliverycharge = ViewBindings.findChildViewById(rootView, id);
      if (linearDeliverycharge == null) {
        break missingId;
      }

      id = R.id.linear_gst;
      LinearLayout linearGst = ViewBindings.findChildViewById(rootView, id);
      if (linearGst == null) {
        break missingId;
      }

      id = R.id.list_separator;
      View listSeparator = ViewBindings.findChildViewById(rootView, id);
      if (listSeparator == null) {
        break missingId;
      }

      id = R.id.minimum_required;
      TextView minimumRequired = ViewBindings.findChildViewById(rootView, id);
      if (minimumRequired == null) {
        break missingId;
      }

      id = R.id.rv_bar_product;
      RecyclerView rvBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvBarProduct == null) {
        break missingId;
      }

      id = R.id.rv_cart_list;
      RecyclerView rvCartList = ViewBindings.findChildViewById(rootView, id);
      if (rvCartList == null) {
        break missingId;
      }

      id = R.id.saved;
      TextView saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.subtotal;
      TextView subtotal = ViewBindings.findChildViewById(rootView, id);
      if (subtotal == null) {
        break missingId;
      }

      id = R.id.subtotal_txt;
      TextView subtotalTxt = ViewBindings.findChildViewById(rootView, id);
      if (subtotalTxt == null) {
        break missingId;
      }

      id = R.id.topp;
      LinearLayout topp = ViewBindings.findChildViewById(rootView, id);
      if (topp == null) {
        break missingId;
      }

      id = R.id.total1;
      TextView total1 = ViewBindings.findChildViewById(rootView, id);
      if (total1 == null) {
        break missingId;
      }

      id = R.id.total2;
      TextView total2 = ViewBindings.findChildViewById(rootView, id);
      if (total2 == null) {
        break missingId;
      }

      id = R.id.txt_total2;
      TextView txtTotal2 = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal2 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so all arguments are non-null as the
      // constructor's annotations require.
      return new FragmentSuccessBinding((RelativeLayout) rootView, bottom, checkout, deliveryAmount,
          details, flScannerContainer, gstAmount, gstPer, binding_headerScan, itemCountTxt,
          linearDeliverycharge, linearGst, listSeparator, minimumRequired, rvBarProduct, rvCartList,
          saved, subtotal, subtotalTxt, topp, total1, total2, txtTotal2);
    }
    // Converts the numeric id left by the break into its resource name, in package:type/entry form
    // such as com.calvato.evvaniya:id/checkout, so the message names the view rather than an
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by throwing rather than returning null, so a caller either gets a
    // binding with every field usable or gets no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
