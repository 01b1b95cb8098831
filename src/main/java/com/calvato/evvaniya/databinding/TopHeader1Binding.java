/*
 * Binds the shared header layout under a LinearLayout root, including two nested layouts. bind
 * looks up the plain views by id. For the notification and wallet slots, it finds each included
 * root as a View and wraps it with that layout's own bind. A missing view at either level stops
 * construction with an exception, and the order of the lookups decides which id is reported.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Binding for top_header1, the header included as header: shop name or branch spinner, search
 * field, scanner, wallet and notification icons and the shop-closed notice.
 */
public final class TopHeader1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView ishhopopen;

  @NonNull
  public final ImageView ivScanner;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView loc;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView nameShop;

  /**
   * A nested binding rather than a view; the views inside it are reached through it.
   */
  @NonNull
  public final NotificationiconBinding notification;

  @NonNull
  public final EditText searchHome;

  @NonNull
  public final Spinner spin;

  /**
   * Nested binding for the included wallet layout; its root is the view found under the id wallet.
   */
  @NonNull
  public final WalletIconBinding wallet;

  private TopHeader1Binding(@NonNull LinearLayout rootView, @NonNull TextView ishhopopen,
      @NonNull ImageView ivScanner, @NonNull RelativeLayout linear, @NonNull ImageView loc,
      @NonNull TextView name, @NonNull TextView nameShop,
      @NonNull NotificationiconBinding notification, @NonNull EditText searchHome,
      @NonNull Spinner spin, @NonNull WalletIconBinding wallet) {
    this.rootView = rootView;
    this.ishhopopen = ishhopopen;
    this.ivScanner = ivScanner;
    this.linear = linear;
    this.loc = loc;
    this.name = name;
    this.nameShop = nameShop;
    this.notification = notification;
    this.searchHome = searchHome;
    this.spin = spin;
    this.wallet = wallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopHeader1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopHeader1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only gives layout parameters, so with attachToParent true it must not be null for the
    // addView below.
    View root = inflater.inflate(R.layout.top_header1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopHeader1Binding bind(@NonNull View rootView) {
    // Set before each lookup so the error after the block names the view that failed.
    int id;
    missingId: {
      id = R.id.ishhopopen;
      TextView ishhopopen = ViewBindings.findChildViewById(rootView, id);
      if (ishhopopen == null) {
        break missingId;
      }

      id = R.id.iv_scanner;
      ImageView ivScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivScanner == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.loc;
      ImageView loc = ViewBindings.findChildViewById(rootView, id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.name_shop;
      TextView nameShop = ViewBindings.findChildViewById(rootView, id);
      if (nameShop == null) {
        break missingId;
      }

      id = R.id.notification;
      // Typed only as View because it is the root of an included layout; it is handed to
      // NotificationiconBinding.bind below.
      View notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }
      // Runs before search_home is looked up, so a failure inside the nested bind comes from that
      // call and not from this method's missing-id path.
      NotificationiconBinding binding_notification = NotificationiconBinding.bind(notification);

      id = R.id.search_home;
      EditText searchHome = ViewBindings.findChildViewById(rootView, id);
      if (searchHome == null) {
        break missingId;
      }

      id = R.id.spin;
      Spinner spin = ViewBindings.findChildViewById(rootView, id);
      if (spin == null) {
        break missingId;
      }

      id = R.id.wallet;
      View wallet = ViewBindings.findChildViewById(rootView, id);
      if (wallet == null) {
        break missingId;
      }
      // WalletIconBinding.bind throws its own exception when wallet_badge is absent, so that
      // message names wallet_badge, not wallet.
      WalletIconBinding binding_wallet = WalletIconBinding.bind(wallet);

      // Reached only when all ten lookups and both nested binds succeeded; the root must be a
      // LinearLayout.
      return new TopHeader1Binding((LinearLayout) rootView, ishhopopen, ivScanner, linear, loc,
          name, nameShop, binding_notification, searchHome, spin, binding_wallet);
    }
    // The name of the last id tried, which is the first one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
