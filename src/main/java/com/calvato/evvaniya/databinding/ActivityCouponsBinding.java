/*
 * Collects the coupon screen's back icon, coupon list, empty text and top bar into final fields.
 * inflate produces the tree and passes it to bind, which finds the four children and then calls
 * the private constructor. No binding is made unless all four are present.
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

import com.calvato.evvaniya.R;

/**
 * Views of activity_coupons: the coupon list and its empty state.
 */
public final class ActivityCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView couponRecycler;

  @NonNull
  public final TextView empty;

  @NonNull
  public final RelativeLayout top;

  /**
   * Stores the lookups unchanged; no view is created or modified here.
   */
  private ActivityCouponsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RecyclerView couponRecycler, @NonNull TextView empty, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.couponRecycler = couponRecycler;
    this.empty = empty;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached, so the returned view is the
    // layout's own root.
    View root = inflater.inflate(R.layout.activity_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponsBinding bind(@NonNull View rootView) {
    int id;
    // On a break, id holds the id of the missing view. The children are checked in the order back,
    // coupon_recycler, empty, top.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.coupon_recycler;
      RecyclerView couponRecycler = ViewBindings.findChildViewById(rootView, id);
      if (couponRecycler == null) {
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

      // This is the RelativeLayout cast; getRoot returns this same object.
      return new ActivityCouponsBinding((RelativeLayout) rootView, back, couponRecycler, empty,
          top);
    }
    // Throws NullPointerException with the resource name, which ends in id/coupon_recycler when
    // the list is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
