/*
 * Binds the notification_collapsed layout, a LinearLayout root holding two text views. inflate
 * creates the tree, optionally adds it to a parent, and calls bind. bind looks up the info view
 * and then the title view, and throws naming the first one absent.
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
 * Instances exist only through bind, so both text fields are always non-null.
 */
public final class NotificationCollapsedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView collapsedNotificationInfo;

  @NonNull
  public final TextView collapsedNotificationTitle;

  /**
   * Stores references only; bind has already done the null checks.
   */
  private NotificationCollapsedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView collapsedNotificationInfo,
      @NonNull TextView collapsedNotificationTitle) {
    this.rootView = rootView;
    this.collapsedNotificationInfo = collapsedNotificationInfo;
    this.collapsedNotificationTitle = collapsedNotificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationCollapsedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true it must be
    // non-null, or addView throws.
    View root = inflater.inflate(R.layout.notification_collapsed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationCollapsedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id records each id before its search so that after a break it names the missing view. The
    // info view is checked before the title view, so if both are absent, only the info id is
    // reported.
    missingId: {
      id = R.id.collapsed_notification_info;
      TextView collapsedNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationInfo == null) {
        break missingId;
      }

      id = R.id.collapsed_notification_title;
      TextView collapsedNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (collapsedNotificationTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new NotificationCollapsedBinding((LinearLayout) rootView, collapsedNotificationInfo,
          collapsedNotificationTitle);
    }
    // Maps the numeric id to its resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
