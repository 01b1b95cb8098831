/*
 * Holds direct references to the views of the fragment_order_detail layout, so callers do not have
 * to look each view up again. There are two ways to get one: inflate builds the layout and hands
 * it to bind, or bind is called on a view that already exists. bind looks up every required child
 * by ID in a fixed order. If any ID is missing it throws an exception naming that ID; otherwise it
 * passes every view found to the private constructor. All fields are final and set once, so a
 * binding always describes the single view tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Root of the bound layout. bind casts the incoming view to RelativeLayout, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bot;

  @NonNull
  public final MaterialButton cancelOrder;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final TextView deliveryOn;

  @NonNull
  public final CardView details;

  /**
   * This is a nested binding, not a View. The included empty-view layout is reached through its
   * own fields, and its root is obtained from that binding.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final ImageView file;

  @NonNull
  public final TextView gstAmount;

  @NonNull
  public final TextView gstPer;

  /**
   * line0 to line3 are held as plain View, so only View methods such as visibility are available
   * on them without a cast.
   */
  @NonNull
  public final View line0;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearDeliverycharge;

  @NonNull
  public final LinearLayout linearGst;

  @NonNull
  public final TextView optxt;

  @NonNull
  public final TextView orderid;

  @NonNull
  public final TextView payMode;

  @NonNull
  public final TextView placedOn;

  @NonNull
  public final RecyclerView recyclerProducts;

  @NonNull
  public final MaterialButton reorder;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView shop;

  @NonNull
  public final TextView shopmobile;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalTxt;

  @NonNull
  public final TextView total2;

  @NonNull
  public final TextView total3;

  /**
   * The txtOrder* and viewOrder* fields come in pairs: one TextView and one View for each of the
   * accepted, assigned, canceled, delivered and placed IDs, all looked up the same way.
   */
  @NonNull
  public final TextView txtOrderaccepted;

  @NonNull
  public final TextView txtOrderassigned;

  @NonNull
  public final TextView txtOrdercanceled;

  @NonNull
  public final TextView txtOrderdelivered;

  @NonNull
  public final TextView txtOrderplaced;

  @NonNull
  public final View viewOrderaccepted;

  @NonNull
  public final View viewOrderassigned;

  @NonNull
  public final View viewOrdercanceled;

  @NonNull
  public final View viewOrderdelivered;

  @NonNull
  public final View viewOrderplaced;

  private FragmentOrderDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull LinearLayout bot, @NonNull MaterialButton cancelOrder,
      @NonNull TextView deliveryAmount, @NonNull TextView deliveryOn, @NonNull CardView details,
      @NonNull EmptyViewBinding emptyview, @NonNull ImageView file, @NonNull TextView gstAmount,
      @NonNull TextView gstPer, @NonNull View line0, @NonNull View line1, @NonNull View line2,
      @NonNull View line3, @NonNull RelativeLayout linear,
      @NonNull LinearLayout linearDeliverycharge, @NonNull LinearLayout linearGst,
      @NonNull TextView optxt, @NonNull TextView orderid, @NonNull TextView payMode,
      @NonNull TextView placedOn, @NonNull RecyclerView recyclerProducts,
      @NonNull MaterialButton reorder, @NonNull ImageView share, @NonNull TextView shop,
      @NonNull TextView shopmobile, @NonNull TextView subtotal, @NonNull TextView subtotalTxt,
      @NonNull TextView total2, @NonNull TextView total3, @NonNull TextView txtOrderaccepted,
      @NonNull TextView txtOrderassigned, @NonNull TextView txtOrdercanceled,
      @NonNull TextView txtOrderdelivered, @NonNull TextView txtOrderplaced,
      @NonNull View viewOrderaccepted, @NonNull View viewOrderassigned,
      @NonNull View viewOrdercanceled, @NonNull View viewOrderdelivered,
      @NonNull View viewOrderplaced) {
    this.rootView = rootView;
    this.back = back;
    this.bot = bot;
    this.cancelOrder = cancelOrder;
    this.deliveryAmount = deliveryAmount;
    this.deliveryOn = deliveryOn;
    this.details = details;
    this.emptyview = emptyview;
    this.file = file;
    this.gstAmount = gstAmount;
    this.gstPer = gstPer;
    this.line0 = line0;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.linear = linear;
    this.linearDeliverycharge = linearDeliverycharge;
    this.linearGst = linearGst;
    this.optxt = optxt;
    this.orderid = orderid;
    this.payMode = payMode;
    this.placedOn = placedOn;
    this.recyclerProducts = recyclerProducts;
    this.reorder = reorder;
    this.share = share;
    this.shop = shop;
    this.shopmobile = shopmobile;
    this.subtotal = subtotal;
    this.subtotalTxt = subtotalTxt;
    this.total2 = total2;
    this.total3 = total3;
    this.txtOrderaccepted = txtOrderaccepted;
    this.txtOrderassigned = txtOrderassigned;
    this.txtOrdercanceled = txtOrdercanceled;
    this.txtOrderdelivered = txtOrderdelivered;
    this.txtOrderplaced = txtOrderplaced;
    this.viewOrderaccepted = viewOrderaccepted;
    this.viewOrderassigned = viewOrderassigned;
    this.viewOrdercanceled = viewOrdercanceled;
    this.viewOrderdelivered = viewOrderdelivered;
    this.viewOrderplaced = viewOrderplaced;
  }

  /**
   * Satisfies ViewBinding.getRoot with the narrower RelativeLayout type, so callers need no cast
   * to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment. With a null parent, LayoutInflater
   * does not build layout params from a parent for the root.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always done with attach set to false. LayoutInflater would otherwise return the
    // parent instead of the new root, and bind needs the layout's own root. Attachment is then
    // done by hand below. When attachToParent is true, parent must be non-null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Whichever path was taken, bind runs on the fresh root, so a layout without one of the
    // required IDs fails here.
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Before each lookup, id is set to that lookup's ID. After a break, it therefore still names
    // the view that was not found, and the error message below reports it.
    int id;
    // Every failed lookup breaks out of this labeled block. That skips the return at its end and
    // falls through to the throw. Only a full set of found views reaches the constructor.
    missingId: {
      id = R.id.back;
      // ViewBindings.findChildViewById searches below rootView for the ID and returns null when it
      // is absent. The result is assigned straight to the expected widget type.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bot;
      LinearLayout bot = ViewBindings.findChildViewById(rootView, id);
      if (bot == null) {
        break missingId;
      }

      id = R.id.cancel_order;
      MaterialButton cancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (cancelOrder == null) {
        break missingId;
      }

      id = R.id.delivery_amount;
      TextView deliveryAmount = ViewBindings.findChildViewById(rootView, id);
      if (deliveryAmount == null) {
        break missingId;
      }

      id = R.id.delivery_on;
      TextView deliveryOn = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOn == null) {
        break missingId;
      }

      id = R.id.details;
      CardView details = ViewBindings.findChildViewById(rootView, id);
      if (details == null) {
        break missingId;
      }

      id = R.id.emptyview;
      // The included layout is first found as a plain View. It is then wrapped in
      // EmptyViewBinding, because the field exposes the nested binding rather than the view.
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // Wrapping happens here, before the remaining lookups. Any exception thrown by
      // EmptyViewBinding.bind therefore comes before the later IDs are checked.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.file;
      ImageView file = ViewBindings.findChildViewById(rootView, id);
      if (file == null) {
        break missingId;
      }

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

      id = R.id.line_0;
      View line0 = ViewBindings.findChildViewById(rootView, id);
      if (line0 == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line_2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line_3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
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

      id = R.id.optxt;
      TextView optxt = ViewBindings.findChildViewById(rootView, id);
      if (optxt == null) {
        break missingId;
      }

      id = R.id.orderid;
      TextView orderid = ViewBindings.findChildViewById(rootView, id);
      if (orderid == null) {
        break missingId;
      }

      id = R.id.pay_mode;
      TextView payMode = ViewBindings.findChildViewById(rootView, id);
      if (payMode == null) {
        break missingId;
      }

      id = R.id.placed_on;
      TextView placedOn = ViewBindings.findChildViewById(rootView, id);
      if (placedOn == null) {
        break missingId;
      }

      id = R.id.recycler_products;
      RecyclerView recyclerProducts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProducts == null) {
        break missingId;
      }

      id = R.id.reorder;
      MaterialButton reorder = ViewBindings.findChildViewById(rootView, id);
      if (reorder == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.shop;
      TextView shop = ViewBindings.findChildViewById(rootView, id);
      if (shop == null) {
        break missingId;
      }

      id = R.id.shopmobile;
      TextView shopmobile = ViewBindings.findChildViewById(rootView, id);
      if (shopmobile == null) {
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

      id = R.id.total2;
      TextView total2 = ViewBindings.findChildViewById(rootView, id);
      if (total2 == null) {
        break missingId;
      }

      id = R.id.total3;
      TextView total3 = ViewBindings.findChildViewById(rootView, id);
      if (total3 == null) {
        break missingId;
      }

      id = R.id.txt_orderaccepted;
      TextView txtOrderaccepted = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderaccepted == null) {
        break missingId;
      }

      id = R.id.txt_orderassigned;
      TextView txtOrderassigned = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderassigned == null) {
        break missingId;
      }

      id = R.id.txt_ordercanceled;
      TextView txtOrdercanceled = ViewBindings.findChildViewById(rootView, id);
      if (txtOrdercanceled == null) {
        break missingId;
      }

      id = R.id.txt_orderdelivered;
      TextView txtOrderdelivered = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderdelivered == null) {
        break missingId;
      }

      id = R.id.txt_orderplaced;
      TextView txtOrderplaced = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderplaced == null) {
        break missingId;
      }

      id = R.id.view_orderaccepted;
      View viewOrderaccepted = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderaccepted == null) {
        break missingId;
      }

      id = R.id.view_orderassigned;
      View viewOrderassigned = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderassigned == null) {
        break missingId;
      }

      id = R.id.view_ordercanceled;
      View viewOrdercanceled = ViewBindings.findChildViewById(rootView, id);
      if (viewOrdercanceled == null) {
        break missingId;
      }

      id = R.id.view_orderdelivered;
      View viewOrderdelivered = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderdelivered == null) {
        break missingId;
      }

      id = R.id.view_orderplaced;
      View viewOrderplaced = ViewBindings.findChildViewById(rootView, id);
      if (viewOrderplaced == null) {
        break missingId;
      }

      // Reached only when all 40 child lookups succeed. Casting rootView to RelativeLayout throws
      // ClassCastException if the bound view is some other type, even though every child was
      // found.
      return new FragmentOrderDetailBinding((RelativeLayout) rootView, back, bot, cancelOrder,
          deliveryAmount, deliveryOn, details, binding_emptyview, file, gstAmount, gstPer, line0,
          line1, line2, line3, linear, linearDeliverycharge, linearGst, optxt, orderid, payMode,
          placedOn, recyclerProducts, reorder, share, shop, shopmobile, subtotal, subtotalTxt,
          total2, total3, txtOrderaccepted, txtOrderassigned, txtOrdercanceled, txtOrderdelivered,
          txtOrderplaced, viewOrderaccepted, viewOrderassigned, viewOrdercanceled,
          viewOrderdelivered, viewOrderplaced);
    }
    // getResourceName turns the numeric ID of the failed lookup into its package:type/entry
    // resource name, which makes the message readable. For example, a missing total3 reports its
    // id/total3 entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Missing views are signalled with NullPointerException. A caller catching a different
    // exception type will not see this failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
