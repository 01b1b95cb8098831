/*
 * Gives typed access to the ten views of the product list layout under a RelativeLayout root. A
 * caller either inflates the layout through inflate or wraps an existing tree through bind, and
 * both paths end in bind. bind looks up every view by id and builds the instance only when all of
 * them are found. The fields are final, so a binding keeps the views it found when it was created.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Views of fragment_home_products, the product list screen: header with search, sub-category row,
 * product list and their empty and loading states.
 */
public final class FragmentHomeProductsBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it as a RelativeLayout, the type that bind casts the root
   * to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final TextView notfound;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RecyclerView recylerCategory;

  @NonNull
  public final RecyclerView recylerProduct;

  @NonNull
  public final EditText search;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView txtCount;

  private FragmentHomeProductsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView close, @NonNull LinearLayout linear, @NonNull TextView notfound,
      @NonNull ProgressBar progress, @NonNull RecyclerView recylerCategory,
      @NonNull RecyclerView recylerProduct, @NonNull EditText search, @NonNull TextView top,
      @NonNull TextView txtCount) {
    this.rootView = rootView;
    this.back = back;
    this.close = close;
    this.linear = linear;
    this.notfound = notfound;
    this.progress = progress;
    this.recylerCategory = recylerCategory;
    this.recylerProduct = recylerProduct;
    this.search = search;
    this.top = top;
    this.txtCount = txtCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout parameters from a container and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives layout parameters that match it, and
    // attaching is done by hand below. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_home_products, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeProductsBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break it names the view that was missing.
    int id;
    // The labelled block lets the first failed lookup jump straight to the error code after it.
    // Lookups run in the order shown, so only the first missing view is reported.
    missingId: {
      id = R.id.back;
      // findChildViewById searches the descendants of rootView, and the root itself is never
      // matched.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.notfound;
      TextView notfound = ViewBindings.findChildViewById(rootView, id);
      if (notfound == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.recyler_category;
      RecyclerView recylerCategory = ViewBindings.findChildViewById(rootView, id);
      if (recylerCategory == null) {
        break missingId;
      }

      id = R.id.recyler_product;
      RecyclerView recylerProduct = ViewBindings.findChildViewById(rootView, id);
      if (recylerProduct == null) {
        break missingId;
      }

      id = R.id.search;
      EditText search = ViewBindings.findChildViewById(rootView, id);
      if (search == null) {
        break missingId;
      }

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txt_count;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new FragmentHomeProductsBinding((RelativeLayout) rootView, back, close, linear,
          notfound, progress, recylerCategory, recylerProduct, search, top, txtCount);
    }
    // Turns the numeric id into its resource name. For example, if recyler_product is missing, the
    // message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
