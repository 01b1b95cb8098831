/*
 * Holds the delivery-address screen's add button, address list, back icon, empty text and top bar.
 * inflate creates the layout, and bind fetches the five children by id and passes them to the
 * private constructor. If a child is missing, bind stops with an exception before any binding
 * exists.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import com.calvato.evvaniya.R;

/**
 * Views of activity_delivery_address: the add button, the address list and its empty state.
 */
public final class ActivityDeliveryAddressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The add-address screen uses the same id add. Each binding searches only its own tree, so the
   * two do not clash.
   */
  @NonNull
  public final MaterialButton add;

  @NonNull
  public final RecyclerView addressRecycler;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout top;

  private ActivityDeliveryAddressBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton add, @NonNull RecyclerView addressRecycler, @NonNull ImageView back,
      @NonNull TextView empty, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.add = add;
    this.addressRecycler = addressRecycler;
    this.back = back;
    this.empty = empty;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflating so that bind gets the root view.
    View root = inflater.inflate(R.layout.activity_delivery_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeliveryAddressBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so the exception names the first child that is absent.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.address_recycler;
      RecyclerView addressRecycler = ViewBindings.findChildViewById(rootView, id);
      if (addressRecycler == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The argument order matches the constructor: add, addressRecycler, back, empty, top.
      return new ActivityDeliveryAddressBinding((RelativeLayout) rootView, add, addressRecycler,
          back, empty, top);
    }
    // The resource name of the missing id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
