/*
 * Gives the forgotten-password screen typed fields: back, the mobile field with its
 * TextInputLayout, send and top. inflate builds the layout, and bind finds the five children in
 * order before the private constructor stores them. If any lookup fails, bind throws and no
 * binding is returned.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.calvato.evvaniya.R;

/**
 * Views of activity_forget_password: the mobile field and the send-OTP button.
 */
public final class ActivityForgetPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is the text field; mobileTextField is a separate view with its own id.
   */
  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileTextField;

  @NonNull
  public final MaterialButton send;

  @NonNull
  public final RelativeLayout top;

  private ActivityForgetPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText mobile, @NonNull TextInputLayout mobileTextField,
      @NonNull MaterialButton send, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.mobile = mobile;
    this.mobileTextField = mobileTextField;
    this.send = send;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added afterwards, so bind receives the layout root and not parent.
    View root = inflater.inflate(R.layout.activity_forget_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgetPasswordBinding bind(@NonNull View rootView) {
    int id;
    // The order checked is back, mobile, mobileTextField, send, top. id keeps the last one tried,
    // which is the missing one on a break.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.mobile;
      // The result is typed by the variable, so a mobile view of another class fails here with
      // ClassCastException.
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileTextField;
      TextInputLayout mobileTextField = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextField == null) {
        break missingId;
      }

      id = R.id.send;
      MaterialButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // All five lookups returned views, so the constructor gets no nulls.
      return new ActivityForgetPasswordBinding((RelativeLayout) rootView, back, mobile,
          mobileTextField, send, top);
    }
    // The resource name, not the raw integer, identifies the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
