/*
 * Wraps the wallet icon layout, a FrameLayout root that holds the badge text. bind finds the badge
 * by id and reuses the root as walletframe. inflate creates the layout and hands it to bind.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Binding for wallet_icon, included as wallet in top_header1. walletframe and the root are the
 * same FrameLayout.
 */
public final class WalletIconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView walletBadge;

  @NonNull
  public final FrameLayout walletframe;

  private WalletIconBinding(@NonNull FrameLayout rootView, @NonNull TextView walletBadge,
      @NonNull FrameLayout walletframe) {
    this.rootView = rootView;
    this.walletBadge = walletBadge;
    this.walletframe = walletframe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters, and the addView below needs it to be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletIconBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is the only lookup, so apart from the root cast it is the only way bind can
      // fail.
      id = R.id.wallet_badge;
      TextView walletBadge = ViewBindings.findChildViewById(rootView, id);
      if (walletBadge == null) {
        break missingId;
      }

      // The root doubles as walletframe; the cast throws ClassCastException unless the root is a
      // FrameLayout.
      FrameLayout walletframe = (FrameLayout) rootView;

      return new WalletIconBinding((FrameLayout) rootView, walletBadge, walletframe);
    }
    // The message names wallet_badge, including when bind is reached through
    // TopHeader1Binding.bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
