/*
 * Binds the sign-up form's seventeen views, inside a ScrollView root, to final public fields. Both
 * inflate overloads inflate activity_signup and pass the result to bind. bind resolves the ids in
 * alphabetical order of their names, from back to signup. It builds the binding only if every
 * lookup succeeds; otherwise it throws a NullPointerException naming the first id it could not
 * find. After construction the object does nothing but hand out these references.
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
 * Views of activity_signup: each input field with the layout that wraps it, the sign-up button and
 * the link back to login.
 */
public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Here back is a TextView, while the referral, wallet and OTP bindings type R.id.back as
   * ImageView. Each binding casts the shared id to the type its own layout uses.
   */
  @NonNull
  public final TextView back;

  @NonNull
  public final TextInputEditText confpassword;

  @NonNull
  public final TextInputLayout cpasswordTextField;

  @NonNull
  public final TextInputLayout emailTextField;

  @NonNull
  public final TextInputEditText location;

  @NonNull
  public final TextInputLayout locationTextField;

  @NonNull
  public final TextInputEditText mail;

  @NonNull
  public final TextInputEditText mobile;

  @NonNull
  public final TextInputLayout mobileTextField;

  @NonNull
  public final TextInputEditText name;

  @NonNull
  public final TextInputLayout nameTextField;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final TextInputLayout passwordTextField;

  @NonNull
  public final TextInputLayout rcodeTextField;

  @NonNull
  public final TextInputEditText refercode;

  @NonNull
  public final TextView signin;

  /**
   * signup is a MaterialButton in this layout but a TextView in ActivityLoginBinding. The same
   * R.id.signup resolves to different view types depending on which layout was inflated.
   */
  @NonNull
  public final MaterialButton signup;

  /**
   * The constructor takes eighteen arguments, several of the same type. Swapping two
   * TextInputLayout or two TextInputEditText parameters here or in bind would still compile but
   * would attach fields to the wrong views.
   */
  private ActivitySignupBinding(@NonNull ScrollView rootView, @NonNull TextView back,
      @NonNull TextInputEditText confpassword, @NonNull TextInputLayout cpasswordTextField,
      @NonNull TextInputLayout emailTextField, @NonNull TextInputEditText location,
      @NonNull TextInputLayout locationTextField, @NonNull TextInputEditText mail,
      @NonNull TextInputEditText mobile, @NonNull TextInputLayout mobileTextField,
      @NonNull TextInputEditText name, @NonNull TextInputLayout nameTextField,
      @NonNull TextInputEditText password, @NonNull TextInputLayout passwordTextField,
      @NonNull TextInputLayout rcodeTextField, @NonNull TextInputEditText refercode,
      @NonNull TextView signin, @NonNull MaterialButton signup) {
    this.rootView = rootView;
    this.back = back;
    this.confpassword = confpassword;
    this.cpasswordTextField = cpasswordTextField;
    this.emailTextField = emailTextField;
    this.location = location;
    this.locationTextField = locationTextField;
    this.mail = mail;
    this.mobile = mobile;
    this.mobileTextField = mobileTextField;
    this.name = name;
    this.nameTextField = nameTextField;
    this.password = password;
    this.passwordTextField = passwordTextField;
    this.rcodeTextField = rcodeTextField;
    this.refercode = refercode;
    this.signin = signin;
    this.signup = signup;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). The form comes back detached, with no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so the root gets matching layout parameters.
    // Adding the view is done separately, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    // The seventeen lookups below share one exit. Any null result breaks out of the block with id
    // still naming the failed lookup, and the constructor call is reached only if all of them
    // succeed.
    missingId: {
      id = R.id.back;
      TextView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.confpassword;
      TextInputEditText confpassword = ViewBindings.findChildViewById(rootView, id);
      if (confpassword == null) {
        break missingId;
      }

      id = R.id.cpasswordTextField;
      TextInputLayout cpasswordTextField = ViewBindings.findChildViewById(rootView, id);
      if (cpasswordTextField == null) {
        break missingId;
      }

      id = R.id.emailTextField;
      TextInputLayout emailTextField = ViewBindings.findChildViewById(rootView, id);
      if (emailTextField == null) {
        break missingId;
      }

      id = R.id.location;
      TextInputEditText location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationTextField;
      TextInputLayout locationTextField = ViewBindings.findChildViewById(rootView, id);
      if (locationTextField == null) {
        break missingId;
      }

      id = R.id.mail;
      TextInputEditText mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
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

      id = R.id.name;
      TextInputEditText name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.nameTextField;
      TextInputLayout nameTextField = ViewBindings.findChildViewById(rootView, id);
      if (nameTextField == null) {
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

      id = R.id.rcodeTextField;
      TextInputLayout rcodeTextField = ViewBindings.findChildViewById(rootView, id);
      if (rcodeTextField == null) {
        break missingId;
      }

      id = R.id.refercode;
      TextInputEditText refercode = ViewBindings.findChildViewById(rootView, id);
      if (refercode == null) {
        break missingId;
      }

      id = R.id.signin;
      TextView signin = ViewBindings.findChildViewById(rootView, id);
      if (signin == null) {
        break missingId;
      }

      id = R.id.signup;
      MaterialButton signup = ViewBindings.findChildViewById(rootView, id);
      if (signup == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list. The cast throws
      // ClassCastException if the inflated root is not a ScrollView.
      return new ActivitySignupBinding((ScrollView) rootView, back, confpassword,
          cpasswordTextField, emailTextField, location, locationTextField, mail, mobile,
          mobileTextField, name, nameTextField, password, passwordTextField, rcodeTextField,
          refercode, signin, signup);
    }
    // For example, if rcodeTextField is absent while the sixteen other views exist, id still holds
    // R.id.rcodeTextField here, and the message ends with package:id/rcodeTextField.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
