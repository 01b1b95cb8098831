/*
 * Exposes the OTP verification screen's seven views under a RelativeLayout root. An instance is
 * built by inflate followed by bind, or by bind alone on an existing tree. bind walks the ids from
 * back to verify and stops at the first missing one with a NullPointerException that names it. The
 * class has no behaviour of its own: reading the entered code and wiring resend and verify are
 * left to whoever holds the binding.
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
 * Views of activity_otp: the OTP field, verify and resend.
 */
public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView msg;

  @NonNull
  public final TextInputEditText otp;

  @NonNull
  public final TextInputLayout otpTextField;

  @NonNull
  public final TextView resend;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final MaterialButton verify;

  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView msg, @NonNull TextInputEditText otp, @NonNull TextInputLayout otpTextField,
      @NonNull TextView resend, @NonNull RelativeLayout top, @NonNull MaterialButton verify) {
    this.rootView = rootView;
    this.back = back;
    this.msg = msg;
    this.otp = otp;
    this.otpTextField = otpTextField;
    this.resend = resend;
    this.top = top;
    this.verify = verify;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), which returns a root that is attached to
    // nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It must be non-null if attachToParent is
    // true, since addView is then called on it.
    View root = inflater.inflate(R.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id before searching, so a break carries the id of the view that was not
    // found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.msg;
      TextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      id = R.id.otp;
      TextInputEditText otp = ViewBindings.findChildViewById(rootView, id);
      if (otp == null) {
        break missingId;
      }

      id = R.id.otpTextField;
      TextInputLayout otpTextField = ViewBindings.findChildViewById(rootView, id);
      if (otpTextField == null) {
        break missingId;
      }

      id = R.id.resend;
      TextView resend = ViewBindings.findChildViewById(rootView, id);
      if (resend == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.verify;
      MaterialButton verify = ViewBindings.findChildViewById(rootView, id);
      if (verify == null) {
        break missingId;
      }

      // rootView must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityOtpBinding((RelativeLayout) rootView, back, msg, otp, otpTextField, resend,
          top, verify);
    }
    // For example, if otpTextField is absent, the message reads Missing required view with ID:
    // followed by package:id/otpTextField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
