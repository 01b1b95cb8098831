/*
 * Holds typed references to the login screen's views so callers do not have to repeat findViewById
 * lookups. A caller gets an instance from one of the two inflate methods, which build the view
 * tree, or from bind when the tree already exists. Both paths end in bind, which finds every
 * required id and only then runs the private constructor. The instance keeps no state beyond the
 * final references and the root, so it stays valid as long as that view tree does.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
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
 * Views of activity_login: mobile and password fields in their input layouts, the login button and
 * the links to OTP login, password reset and sign-up.
 */
public final class ActivityLoginBinding implements ViewBinding {
  /**
   * The ScrollView at the top of the layout. getRoot returns it, and callers pass it to
   * setContentView or to a parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final TextView forget;

  @NonNull
  public final MaterialButton login;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileTextField;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final TextView signinotp;

  @NonNull
  public final TextView signup;

  /**
   * Private, so an instance can only come from bind, which has already checked that every argument
   * is non-null.
   */
  private ActivityLoginBinding(@NonNull ScrollView rootView, @NonNull TextView back,
      @NonNull TextView forget, @NonNull MaterialButton login, @NonNull TextInputEditText mobile,
      @NonNull TextInputLayout mobileTextField, @NonNull TextInputEditText password,
      @NonNull TextInputLayout passwordTextField, @NonNull TextView signinotp,
      @NonNull TextView signup) {
    this.rootView = rootView;
    this.back = back;
    this.forget = forget;
    this.login = login;
    this.mobile = mobile;
    this.mobileTextField = mobileTextField;
    this.password = password;
    this.passwordTextField = passwordTextField;
    this.signinotp = signinotp;
    this.signup = signup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for building a detached tree: with a null parent, the root gets no layout
    // parameters from a container and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the root's layout parameters
    // match the parent's type while adding the view stays under this method's control. When
    // attachToParent is true, the parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being looked up, so a break leaves the first missing one
    // for the error message below.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.forget;
      TextView forget = ViewBindings.findChildViewById(rootView, id);
      if (forget == null) {
        break missingId;
      }

      id = R.id.login;
      MaterialButton login = ViewBindings.findChildViewById(rootView, id);
      if (login == null) {
        break missingId;
      }

      id = R.id.mobile;
      TextInputEditText mobile = ViewBindings.findChildViewById(rootView, id);
      if (mobile == null) {
        break missingId;
      }

      id = R.id.mobileTextField;
      TextInputLayout mobileTextField = ViewBindings.findChildViewById(rootView, id);
      if (mobileTextField == null) {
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

      id = R.id.signinotp;
      TextView signinotp = ViewBindings.findChildViewById(rootView, id);
      if (signinotp == null) {
        break missingId;
      }

      id = R.id.signup;
      TextView signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ScrollView, for example when bind
      // is handed the root of a different layout.
      return new ActivityLoginBinding((ScrollView) rootView, back, forget, login, mobile,
          mobileTextField, password, passwordTextField, signinotp, signup);
    }
    // getResourceName gives the full name, such as package:id/forget when the forget view is
    // absent, and the exception carries that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
