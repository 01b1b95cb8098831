/*
 * Gives typed access to the notification screen's views under a RelativeLayout root. inflate
 * creates the layout and passes it to bind, while bind on its own wraps a tree that already
 * exists. bind needs all five views, found by id, and throws if any of them is missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Views of fragment_notification: header with back and delete-all, the list and its empty state.
 */
public final class FragmentNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView delete;

  /**
   * Unlike the product list layout, linear here is a RelativeLayout, and bind reads it with that
   * type.
   */
  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final TextView nonotify;

  @NonNull
  public final RecyclerView recyclerNotification;

  private FragmentNotificationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull ImageView delete, @NonNull RelativeLayout linear, @NonNull TextView nonotify,
      @NonNull RecyclerView recyclerNotification) {
    this.rootView = rootView;
    this.back = back;
    this.delete = delete;
    this.linear = linear;
    this.nonotify = nonotify;
    this.recyclerNotification = recyclerNotification;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only and attaching is done by hand below, so parent must
    // not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the id it was looking for. For example, a
    // missing delete view gives an error naming delete, not a later view.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.linear;
      RelativeLayout linear = ViewBindings.findChildViewById(rootView, id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.nonotify;
      TextView nonotify = ViewBindings.findChildViewById(rootView, id);
      if (nonotify == null) {
        break missingId;
      }

      id = R.id.recycler_notification;
      RecyclerView recyclerNotification = ViewBindings.findChildViewById(rootView, id);
      if (recyclerNotification == null) {
        break missingId;
      }

      // Built only after every lookup succeeded; the root must be a RelativeLayout or the cast
      // throws.
      return new FragmentNotificationBinding((RelativeLayout) rootView, back, delete, linear,
          nonotify, recyclerNotification);
    }
    // Resource name of the id that was not found, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
