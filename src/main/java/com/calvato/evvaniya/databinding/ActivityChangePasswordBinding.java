/*
 * Holds the password-change screen's views: the back icon, two TextInputLayout boxes with their
 * TextInputEditText fields, submit and the top bar. inflate builds the layout, and bind looks up
 * all seven children before the private constructor stores them. Both the layouts and the edit
 * fields are kept, so callers can read text from a field and set an error or hint on a box.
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
 * Views of activity_change_password: new and confirm password fields and submit.
 */
public final class ActivityChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * This is a separate view from cpasswordTextField; each has its own id and its own lookup in
   * bind.
   */
  @NonNull
  public final TextInputEditText confpassword;

  @NonNull
  public final TextInputLayout cpasswordTextField;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final RelativeLayout top;

  private ActivityChangePasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextInputEditText confpassword, @NonNull TextInputLayout cpasswordTextField,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextField,
      @NonNull MaterialButton submit, @NonNull RelativeLayout top) {
    this.rootView = rootView;
    this.back = back;
    this.confpassword = confpassword;
    this.cpasswordTextField = cpasswordTextField;
    this.password = password;
    this.passwordTextField = passwordTextField;
    this.submit = submit;
    this.top = top;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching afterwards keeps the returned view as the layout root.
    View root = inflater.inflate(R.layout.activity_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    // Seven lookups run in this order: back, confpassword, cpasswordTextField, password,
    // passwordTextField, submit, top. The first that returns null breaks out with id still holding
    // its value.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confpassword;
      // findChildViewById is generic, so the result is typed by the variable. A view with this id
      // but another class would fail at this assignment with a ClassCastException.
      TextInputEditText confpassword = ViewBindings.findChildViewById(rootView, id);
      if (confpassword == null) {
        break missingId;
      }

      id = R.id.cpasswordTextField;
      TextInputLayout cpasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (cpasswordTextField == null) {
        break missingId;
      }

      id = R.id.password;
      TextInputEditText password = ViewBindings.findChildViewById(rootView, id);
      if (password == null) {
        break missingId;
      }

      id = R.id.passwordTextField;
      TextInputLayout passwordTextField = ViewBindings.findChildViewById(rootView, id);
      if (passwordTextField == null) {
        break missingId;
      }

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Every argument is non-null here, matching the @NonNull fields.
      return new ActivityChangePasswordBinding((RelativeLayout) rootView, back, confpassword,
          cpasswordTextField, password, passwordTextField, submit, top);
    }
    // Builds the message from the resource name, so the failing id is readable rather than a raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
