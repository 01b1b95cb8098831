/*
 * Binds the fragment_wishlist layout, which has a RelativeLayout root and nine required children.
 * Two of those children are included layouts, each wrapped in its own binding. inflate builds the
 * tree, optionally adds it to a parent, and calls bind. bind checks ids in a fixed order and
 * either returns a fully populated binding whose final fields never change or throws, naming the
 * first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Instances are created only by bind through the private constructor, so every public field refers
 * to a view found in the layout.
 */
public final class FragmentWishlistBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * Named after the layout id emprt_txt1 converted to camel case, as every field here follows its
   * id.
   */
  @NonNull
  public final TextView emprtTxt1;

  @NonNull
  public final TextView emptyTxt;

  /**
   * Holds the binding of an included layout; the empty view's own children are reached through it.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final LinearLayout emptywishlist;

  /**
   * Holds the binding of an included header layout rather than the header view itself.
   */
  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final RecyclerView recyclerWishlist;

  @NonNull
  public final MaterialButton retry;

  @NonNull
  public final MaterialButton startshopping;

  private FragmentWishlistBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView emprtTxt1, @NonNull TextView emptyTxt, @NonNull EmptyViewBinding emptyview,
      @NonNull LinearLayout emptywishlist, @NonNull TopHeader1Binding header,
      @NonNull RecyclerView recyclerWishlist, @NonNull MaterialButton retry,
      @NonNull MaterialButton startshopping) {
    // Copies references only; the arguments arrive already non-null from bind.
    this.rootView = rootView;
    this.back = back;
    this.emprtTxt1 = emprtTxt1;
    this.emptyTxt = emptyTxt;
    this.emptyview = emptyview;
    this.emptywishlist = emptywishlist;
    this.header = header;
    this.recyclerWishlist = recyclerWishlist;
    this.retry = retry;
    this.startshopping = startshopping;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and carries no parent-derived layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWishlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached to by the inflater; the explicit
    // addView below does that, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_wishlist, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a missing view throws with the root already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWishlistBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its search so that a break leaves id naming the first view not
    // found. For example, if back and emprt_txt1 are found but empty_txt is not, id holds
    // R.id.empty_txt when control lands after the block.
    missingId: {
      id = R.id.back;
      // A view found under this id but of a class other than ImageView raises ClassCastException
      // at this assignment instead of returning null.
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emprt_txt1;
      TextView emprtTxt1 = ViewBindings.findChildViewById(rootView, id);
      if (emprtTxt1 == null) {
        break missingId;
      }

      id = R.id.empty_txt;
      TextView emptyTxt = ViewBindings.findChildViewById(rootView, id);
      if (emptyTxt == null) {
        break missingId;
      }

      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // Wraps the subtree found for emptyview before emptywishlist and the later ids are checked.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.emptywishlist;
      LinearLayout emptywishlist = ViewBindings.findChildViewById(rootView, id);
      if (emptywishlist == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.recycler_wishlist;
      RecyclerView recyclerWishlist = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWishlist == null) {
        break missingId;
      }

      id = R.id.retry;
      MaterialButton retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.startshopping;
      MaterialButton startshopping = ViewBindings.findChildViewById(rootView, id);
      if (startshopping == null) {
        break missingId;
      }

      // Reached only after all nine checks pass; the cast assumes the layout's root is a
      // RelativeLayout.
      return new FragmentWishlistBinding((RelativeLayout) rootView, back, emprtTxt1, emptyTxt,
          binding_emptyview, emptywishlist, binding_header, recyclerWishlist, retry, startshopping);
    }
    // Converts the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
