/*
 * Gives the dashboard screen typed fields for its two bottom navigation bars, the fragment
 * container, the shimmer container and whats. inflate builds activity_dashboard, and bind looks up
 * each of the five children before handing them to the private constructor. The fields are final,
 * so one binding stays tied to one inflated tree, and inflating again gives a new binding with new
 * views.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.calvato.evvaniya.R;

/**
 * Views of activity_dashboard. container holds the fragments and sits in the RelativeLayout root,
 * which lets the activity anchor it above bottom_navigation_main1.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * bind requires both bottom navigation bars; a missing one stops it.
   */
  @NonNull
  public final BottomNavigationView bottomNavigationMain1;

  @NonNull
  public final BottomNavigationView bottomNavigationMain2;

  @NonNull
  public final FrameLayout container;

  /**
   * This ShimmerFrameLayout comes from the Facebook Shimmer library. The binding only holds it;
   * starting or stopping the effect is up to callers.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final ImageView whats;

  private ActivityDashboardBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomNavigationView bottomNavigationMain1,
      @NonNull BottomNavigationView bottomNavigationMain2, @NonNull FrameLayout container,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull ImageView whats) {
    this.rootView = rootView;
    this.bottomNavigationMain1 = bottomNavigationMain1;
    this.bottomNavigationMain2 = bottomNavigationMain2;
    this.container = container;
    this.shimmerViewContainer = shimmerViewContainer;
    this.whats = whats;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is not attached during inflation, so the view given to bind is the RelativeLayout
    // root.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order bottom_navigation_main1, bottom_navigation_main2, container,
    // shimmer_view_container, whats. The first missing one ends the block with id set to it.
    missingId: {
      id = R.id.bottom_navigation_main1;
      BottomNavigationView bottomNavigationMain1 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMain1 == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_main2;
      BottomNavigationView bottomNavigationMain2 = ViewBindings.findChildViewById(rootView, id);
      if (bottomNavigationMain2 == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.whats;
      ImageView whats = ViewBindings.findChildViewById(rootView, id);
      if (whats == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new ActivityDashboardBinding((RelativeLayout) rootView, bottomNavigationMain1,
          bottomNavigationMain2, container, shimmerViewContainer, whats);
    }
    // The message gives the resource name, such as com.calvato.evvaniya:id/container, instead of
    // the integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
