/*
 * Wraps the product-list screen's root and its one RecyclerView. inflate builds the tree and calls
 * bind, which looks up rv_bar_product and throws, naming that id, if it is absent.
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

import com.calvato.evvaniya.R;

/**
 * Views of activity_bar_product_list: the list of products found for a scanned barcode.
 */
public final class ActivityBarProductListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once, from the lookup in bind.
   */
  @NonNull
  public final RecyclerView rvBarProduct;

  private ActivityBarProductListBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView rvBarProduct) {
    this.rootView = rootView;
    this.rvBarProduct = rvBarProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBarProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBarProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added afterwards, so bind receives the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.activity_bar_product_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBarProductListBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, the only id this block can report is rv_bar_product.
    missingId: {
      id = R.id.rv_bar_product;
      RecyclerView rvBarProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvBarProduct == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityBarProductListBinding((RelativeLayout) rootView, rvBarProduct);
    }
    // Resolves the numeric id to its resource name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
