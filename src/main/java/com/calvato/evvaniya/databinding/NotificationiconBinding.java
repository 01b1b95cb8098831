/*
 * Binds the notificationicon layout, a FrameLayout root holding a badge text view. The root is
 * exposed both through getRoot and as the notificationframe field. bind searches only for the
 * badge and throws if it is absent.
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

public final class NotificationiconBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView notificationBadge;

  /**
   * Refers to the same object as rootView, because bind takes it from the root rather than
   * searching for it.
   */
  @NonNull
  public final FrameLayout notificationframe;

  private NotificationiconBinding(@NonNull FrameLayout rootView,
      @NonNull TextView notificationBadge, @NonNull FrameLayout notificationframe) {
    this.rootView = rootView;
    this.notificationBadge = notificationBadge;
    this.notificationframe = notificationframe;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationiconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationiconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.notificationicon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationiconBinding bind(@NonNull View rootView) {
    int id;
    // Only one id is searched, so whenever the block is left by a break, id holds
    // R.id.notification_badge.
    missingId: {
      id = R.id.notification_badge;
      TextView notificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (notificationBadge == null) {
        break missingId;
      }

      // The root itself carries this id, so it is cast instead of looked up; the cast assumes the
      // root is a FrameLayout.
      FrameLayout notificationframe = (FrameLayout) rootView;

      return new NotificationiconBinding((FrameLayout) rootView, notificationBadge,
          notificationframe);
    }
    // The message names the badge id by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
