/*
 * Binds the feedback form layout to typed fields: two text inputs, two TextInputLayouts, a submit
 * button, and two included layouts held as nested bindings. bind looks up each id in a fixed order
 * and returns a holder only when all seven are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The inflate overloads create the view and hand it to bind.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.calvato.evvaniya.R;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TextInputEditText feedback;

  @NonNull
  public final TextInputLayout filledTextField;

  @NonNull
  public final TextInputLayout filledTextField1;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final MaterialButton submit;

  @NonNull
  public final TextInputEditText uname;

  /**
   * Private, so the only way to get an instance is through bind, after every lookup has succeeded.
   */
  private FragmentFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull EmptyViewBinding emptyview,
      @NonNull TextInputEditText feedback, @NonNull TextInputLayout filledTextField,
      @NonNull TextInputLayout filledTextField1, @NonNull TopHeader1Binding header,
      @NonNull MaterialButton submit, @NonNull TextInputEditText uname) {
    this.rootView = rootView;
    this.emptyview = emptyview;
    this.feedback = feedback;
    this.filledTextField = filledTextField;
    this.filledTextField1 = filledTextField1;
    this.header = header;
    this.submit = submit;
    this.uname = uname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; it only decides whether the view is added
    // afterwards, and with a null parent that add would throw.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in this order, so when several ids are missing the error names the earliest. For
    // example, a layout missing both feedback and submit reports feedback.
    missingId: {
      id = R.id.emptyview;
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to its own binding, which resolves the
      // include's children.
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.feedback;
      TextInputEditText feedback = ViewBindings.findChildViewById(rootView, id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.filledTextField;
      TextInputLayout filledTextField = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField == null) {
        break missingId;
      }

      id = R.id.filledTextField1;
      TextInputLayout filledTextField1 = ViewBindings.findChildViewById(rootView, id);
      if (filledTextField1 == null) {
        break missingId;
      }

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // Same pattern as the empty view: the header include becomes a nested binding before the
      // remaining lookups run.
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.submit;
      MaterialButton submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.uname;
      TextInputEditText uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      return new FragmentFeedbackBinding((RelativeLayout) rootView, binding_emptyview, feedback,
          filledTextField, filledTextField1, binding_header, submit, uname);
    }
    // Runs only after a break. The id left by the failed check becomes a readable resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
