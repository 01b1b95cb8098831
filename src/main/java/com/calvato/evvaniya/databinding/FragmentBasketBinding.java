/*
 * Binds the basket screen layout to typed view references, so callers reach each widget through a
 * field instead of an id lookup. Callers either inflate the layout, which hands the new root to
 * bind, or call bind on a root they already have. bind checks each required id in a fixed order
 * and wraps the included empty view in its own binding. It then builds one immutable holder, or
 * throws a NullPointerException naming the first id it could not find. The root must be a
 * SwipeRefreshLayout, and it is reachable both through getRoot and through the swiperefresh field.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

public final class FragmentBasketBinding implements ViewBinding {
  /**
   * The layout root. It is the same object later stored in swiperefresh, because bind casts the
   * root instead of looking it up by id.
   */
  @NonNull
  private final androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final RecyclerView cartlist;

  @NonNull
  public final MaterialButton checkout;

  @NonNull
  public final TextView deliveryAmount;

  @NonNull
  public final CardView details;

  @NonNull
  public final TextView emptyTxt;

  @NonNull
  public final LinearLayout emptycart;

  @NonNull
  public final MaterialButton emptycartBtn;

  /**
   * Holds a nested binding for the included empty view, not a raw view, so that include's children
   * are reached through this object.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TextView gstAmount;

  @NonNull
  public final TextView gstPer;

  @NonNull
  public final TextView itemCountTxt;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final LinearLayout linearDeliverycharge;

  @NonNull
  public final LinearLayout linearGst;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView minimumRequired;

  @NonNull
  public final ImageView more;

  @NonNull
  public final RelativeLayout rel;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final TextView saved;

  @NonNull
  public final ImageView scannerBtn;

  @NonNull
  public final EditText searchHome;

  @NonNull
  public final MaterialButton startshopping;

  @NonNull
  public final TextView subtotal;

  @NonNull
  public final TextView subtotalTxt;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh;

  @NonNull
  public final LinearLayout topp;

  @NonNull
  public final TextView total1;

  @NonNull
  public final TextView total2;

  @NonNull
  public final TextView txtTotal2;

  /**
   * Private so that instances come only from bind, which has already found every view; the
   * constructor stores references and does no checks of its own.
   */
  private FragmentBasketBinding(
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout bottom, @NonNull RecyclerView cartlist,
      @NonNull MaterialButton checkout, @NonNull TextView deliveryAmount, @NonNull CardView details,
      @NonNull TextView emptyTxt, @NonNull LinearLayout emptycart,
      @NonNull MaterialButton emptycartBtn, @NonNull EmptyViewBinding emptyview,
      @NonNull TextView gstAmount, @NonNull TextView gstPer, @NonNull TextView itemCountTxt,
      @NonNull RelativeLayout linear, @NonNull LinearLayout linearDeliverycharge,
      @NonNull LinearLayout linearGst, @NonNull RelativeLayout main,
      @NonNull TextView minimumRequired, @NonNull ImageView more, @NonNull RelativeLayout rel,
      @NonNull MaterialButton retry, @NonNull TextView saved, @NonNull ImageView scannerBtn,
      @NonNull EditText searchHome, @NonNull MaterialButton startshopping,
      @NonNull TextView subtotal, @NonNull TextView subtotalTxt,
      @NonNull androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh,
      @NonNull LinearLayout topp, @NonNull TextView total1, @NonNull TextView total2,
      @NonNull TextView txtTotal2) {
    // Assignments follow parameter order, and bind passes its arguments in that same order;
    // reordering either side would silently swap views that share a type.
    this.rootView = rootView;
    this.back = back;
    this.bottom = bottom;
    this.cartlist = cartlist;
    this.checkout = checkout;
    this.deliveryAmount = deliveryAmount;
    this.details = details;
    this.emptyTxt = emptyTxt;
    this.emptycart = emptycart;
    this.emptycartBtn = emptycartBtn;
    this.emptyview = emptyview;
    this.gstAmount = gstAmount;
    this.gstPer = gstPer;
    this.itemCountTxt = itemCountTxt;
    this.linear = linear;
    this.linearDeliverycharge = linearDeliverycharge;
    this.linearGst = linearGst;
    this.main = main;
    this.minimumRequired = minimumRequired;
    this.more = more;
    this.rel = rel;
    this.retry = retry;
    this.saved = saved;
    this.scannerBtn = scannerBtn;
    this.searchHome = searchHome;
    this.startshopping = startshopping;
    this.subtotal = subtotal;
    this.subtotalTxt = subtotalTxt;
    this.swiperefresh = swiperefresh;
    this.topp = topp;
    this.total1 = total1;
    this.total2 = total2;
    this.txtTotal2 = txtTotal2;
  }

  @Override
  @NonNull
  public androidx.swiperefreshlayout.widget.SwipeRefreshLayout getRoot() {
    // Returns the root already typed as SwipeRefreshLayout, the same object as swiperefresh, so
    // callers need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false lets the inflater build layout params from the
    // parent without adding the view. The view is added afterwards only if asked, and with
    // attachToParent true and a null parent that addView call throws.
    View root = inflater.inflate(R.layout.fragment_basket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view still throws even though the root may
    // already sit inside parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBasketBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Every check below leaves this block on a null lookup, and only a full pass reaches the
    // return. For example, if back is found but bottom is not, id is R.id.bottom when control
    // leaves, and the message names that resource.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView but not rootView itself, and finds
      // nothing if rootView is not a ViewGroup, so such a root fails at this first check.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.cartlist;
      RecyclerView cartlist = ViewBindings.findChildViewById(rootView, id);
      if (cartlist == null) {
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

      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.emptycart;
      LinearLayout emptycart = ViewBindings.findChildViewById(rootView, id);
      if (emptycart == null) {
        break missingId;
      }

      id = R.id.emptycart_btn;
      MaterialButton emptycartBtn = ViewBindings.findChildViewById(rootView, id);
      if (emptycartBtn == null) {
        break missingId;
      }

      id = R.id.emptyview;
      // Looked up as a plain View because the included layout is wrapped next;
      // EmptyViewBinding.bind then resolves that include's own children.
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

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

      id = R.id.item_count_txt;
      TextView itemCountTxt = ViewBindings.findChildViewById(rootView, id);
      if (itemCountTxt == null) {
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

      id = R.id.main;
      RelativeLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.minimum_required;
      TextView minimumRequired = ViewBindings.findChildViewById(rootView, id);
      if (minimumRequired == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.rel;
      RelativeLayout rel = ViewBindings.findChildViewById(rootView, id);
      if (rel == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.saved;
      TextView saved = ViewBindings.findChildViewById(rootView, id);
      if (saved == null) {
        break missingId;
      }

      id = R.id.scanner_btn;
      ImageView scannerBtn = ViewBindings.findChildViewById(rootView, id);
      if (scannerBtn == null) {
        break missingId;
      }

      id = R.id.search_home;
      EditText searchHome = ViewBindings.findChildViewById(rootView, id);
      if (searchHome == null) {
        break missingId;
      }

      id = R.id.startshopping;
      MaterialButton startshopping = ViewBindings.findChildViewById(rootView, id);
      if (startshopping == null) {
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

      // The refresh layout is the root itself, which findChildViewById would never return, so it
      // is taken by cast. A root of another type throws ClassCastException here, after all earlier
      // lookups succeeded.
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swiperefresh = (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView;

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

      // The root is cast again for the private field, so rootView and swiperefresh refer to one
      // object.
      return new FragmentBasketBinding((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) rootView,
          back, bottom, cartlist, checkout, deliveryAmount, details, emptyTxt, emptycart,
          emptycartBtn, binding_emptyview, gstAmount, gstPer, itemCountTxt, linear,
          linearDeliverycharge, linearGst, main, minimumRequired, more, rel, retry, saved,
          scannerBtn, searchHome, startshopping, subtotal, subtotalTxt, swiperefresh, topp, total1,
          total2, txtTotal2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name,
    // so the message shows a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers do not have to declare or catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
