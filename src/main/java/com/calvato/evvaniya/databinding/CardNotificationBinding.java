/*
 * Exposes the date, desc and title text views and the dot view of a notification row, all under a
 * LinearLayout root. inflate inflates card_notification and hands it to bind, and bind may also be
 * called on a row inflated elsewhere. bind constructs the binding only after all four lookups
 * succeed. Otherwise it throws NullPointerException with the missing view's resource name, so
 * every public field of a returned binding is non-null.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Typed references for card_notification, one notification row; dot marks an unread one.
 */
public final class CardNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView desc;

  /**
   * Declared as a plain View, so bind accepts any view class under this ID, and callers get only
   * View methods such as setVisibility without a cast.
   */
  @NonNull
  public final View dot;

  @NonNull
  public final TextView title;

  private CardNotificationBinding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull TextView desc, @NonNull View dot, @NonNull TextView title) {
    this.rootView = rootView;
    this.date = date;
    this.desc = desc;
    this.dot = dot;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. The row is added by addView below only when
    // attachToParent is true, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.card_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order date, desc, dot, title. Because id is reassigned before each check,
    // a break leaves it on the first missing view; with desc and title both absent, desc is
    // reported.
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.dot;
      View dot = ViewBindings.findChildViewById(rootView, id);
      if (dot == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded. A top-level view that is not a LinearLayout throws
      // ClassCastException here.
      return new CardNotificationBinding((LinearLayout) rootView, date, desc, dot, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
