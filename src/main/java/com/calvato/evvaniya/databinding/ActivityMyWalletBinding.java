/*
 * Gives typed access to the wallet screen's six views under a RelativeLayout root. Both inflate
 * paths end in bind, which resolves the six ids in a fixed order and fails on the first one it
 * cannot find, so a returned instance never has a null field. Nothing is cached or shared between
 * instances; each call to bind does its own lookups.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calvato.evvaniya.R;

/**
 * Views of activity_my_wallet: the balance, the amount field and the add-credit button.
 */
public final class ActivityMyWalletBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final TextInputEditText amount;

  @NonNull
  public final TextInputLayout amountTextField;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView balance;

  @NonNull
  public final RelativeLayout top;

  /**
   * Stores the references without checks. bind is the only caller and has already verified each
   * one.
   */
  private ActivityMyWalletBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton add,
      @NonNull TextInputEditText amount, @NonNull TextInputLayout amountTextField,
      @NonNull ImageView back, @NonNull TextView balance, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.add = add;
    this.amount = amount;
    this.amountTextField = amountTextField;
    this.back = back;
    this.balance = balance;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false). The returned root is detached, and the caller
    // must attach it, for instance through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. Attaching happens afterwards through addView, so a true
    // attachToParent with a null parent fails there with a NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWalletBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // add is looked up first, so if several views are missing it is the one named in the error.
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.amount;
      TextInputEditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amountTextField;
      TextInputLayout amountTextField = ViewBindings.findChildViewById(rootView, id);
      if (amountTextField == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balance;
      TextView balance = ViewBindings.findChildViewById(rootView, id);
      if (balance == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout's root is a RelativeLayout.
      return new ActivityMyWalletBinding((RelativeLayout) rootView, add, amount, amountTextField,
          back, balance, top);
    }
    // Turns the failed int id into its resource name, for example package:id/balance, so the
    // exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
