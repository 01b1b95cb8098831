/*
 * Holds the invite screen's back icon, code text, copy and share buttons and top bar. inflate
 * creates the layout, and bind looks up the five children before the private constructor stores
 * them. As a result, code, copy and share are all present before a caller can read them. A missing
 * view stops bind with a NullPointerException naming its id.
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

import com.calvato.evvaniya.R;

/**
 * Views of activity_invite_friend: the referral code with copy and share buttons.
 */
public final class ActivityInviteFriendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is a plain TextView, so the code is shown but cannot be edited on this screen.
   */
  @NonNull
  public final TextView code;

  @NonNull
  public final MaterialButton copy;

  @NonNull
  public final MaterialButton share;

  @NonNull
  public final RelativeLayout top;

  private ActivityInviteFriendBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView code, @NonNull MaterialButton copy, @NonNull MaterialButton share,
      @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.code = code;
    this.copy = copy;
    this.share = share;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInviteFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the view handed to bind is the layout root.
    View root = inflater.inflate(R.layout.activity_invite_friend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInviteFriendBinding bind(@NonNull View rootView) {
    int id;
    // Children are checked in the order back, code, copy, share, top, and id holds the first one
    // not found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.copy;
      MaterialButton copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.share;
      MaterialButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Casts to RelativeLayout; a root of a different class makes this line throw.
      return new ActivityInviteFriendBinding((RelativeLayout) rootView, back, code, copy, share,
          top);
    }
    // Turns the missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
