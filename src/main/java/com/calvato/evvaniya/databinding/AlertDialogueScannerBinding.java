/*
 * Holds the continue and skip buttons of the scanner dialog layout under a LinearLayout root. bind
 * verifies both button ids before construction, so callers can attach listeners to btnContinue and
 * btnSkip without null checks.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Content of the dialog shown before scanning another product: a message and the continue and skip
 * buttons.
 */
public final class AlertDialogueScannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnContinue;

  @NonNull
  public final MaterialButton btnSkip;

  private AlertDialogueScannerBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnContinue, @NonNull MaterialButton btnSkip) {
    this.rootView = rootView;
    this.btnContinue = btnContinue;
    this.btnSkip = btnSkip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogueScannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the dialog content is inflated detached, with no
    // parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogueScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is then called on
    // it.
    View root = inflater.inflate(R.layout.alert_dialogue_scanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogueScannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btn_continue is checked first, so if both buttons are missing it is the one named in the
      // exception.
      id = R.id.btn_continue;
      MaterialButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.btn_skip;
      MaterialButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      // Only these two ids are required. Any other views in the layout are not bound and can be
      // reached only through getRoot.
      return new AlertDialogueScannerBinding((LinearLayout) rootView, btnContinue, btnSkip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
