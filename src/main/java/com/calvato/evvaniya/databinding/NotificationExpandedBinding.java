/*
 * Binds the notification_expanded layout, a LinearLayout root with two text views and an image
 * view. inflate builds the tree, optionally attaches it, and calls bind. bind searches for the
 * info view, the title view and the image view in that order, and throws at the first one missing.
 * Fields are final and set once by the private constructor.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Can only be obtained from bind, so each public field refers to a view that was found.
 */
public final class NotificationExpandedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView expandedNotificationInfo;

  @NonNull
  public final TextView expandedNotificationTitle;

  @NonNull
  public final ImageView imageViewExpanded;

  /**
   * Copies references that bind has already checked for null.
   */
  private NotificationExpandedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView expandedNotificationInfo, @NonNull TextView expandedNotificationTitle,
      @NonNull ImageView imageViewExpanded) {
    this.rootView = rootView;
    this.expandedNotificationInfo = expandedNotificationInfo;
    this.expandedNotificationTitle = expandedNotificationTitle;
    this.imageViewExpanded = imageViewExpanded;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationExpandedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the root's layout parameters only, and the explicit addView below needs
    // it to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_expanded, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationExpandedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is assigned before every lookup, a break leaves it naming the missing view. If
    // the info and title views are present but image_view_expanded is not, the message names
    // image_view_expanded.
    missingId: {
      id = R.id.expanded_notification_info;
      TextView expandedNotificationInfo = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationInfo == null) {
        break missingId;
      }

      id = R.id.expanded_notification_title;
      TextView expandedNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (expandedNotificationTitle == null) {
        break missingId;
      }

      id = R.id.image_view_expanded;
      // A view under this id that is not an ImageView raises ClassCastException at this
      // assignment.
      ImageView imageViewExpanded = ViewBindings.findChildViewById(rootView, id);
      if (imageViewExpanded == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout.
      return new NotificationExpandedBinding((LinearLayout) rootView, expandedNotificationInfo,
          expandedNotificationTitle, imageViewExpanded);
    }
    // Turns the leftover id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
