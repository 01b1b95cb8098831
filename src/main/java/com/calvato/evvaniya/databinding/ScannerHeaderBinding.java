/*
 * Wraps the scanner header layout, whose only looked-up child is the scan button. inflate creates
 * the layout and forwards it to bind, which either returns a binding or throws with the missing id
 * in its message.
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
import com.calvato.evvaniya.R;

/**
 * Binding for scanner_header, included as header_scan. rlScanner and the root are the same
 * RelativeLayout.
 */
public final class ScannerHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnScan;

  @NonNull
  public final RelativeLayout rlScanner;

  private ScannerHeaderBinding(@NonNull RelativeLayout rootView, @NonNull MaterialButton btnScan,
      @NonNull RelativeLayout rlScanner) {
    this.rootView = rootView;
    this.btnScan = btnScan;
    this.rlScanner = rlScanner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScannerHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScannerHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.scanner_header, parent, false);
    // Inflation never attaches the root, so parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScannerHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The button is the only view searched for, so it is the only id the error can name.
      id = R.id.btn_scan;
      MaterialButton btnScan = ViewBindings.findChildViewById(rootView, id);
      if (btnScan == null) {
        break missingId;
      }

      // The root itself is rlScanner, so it needs no lookup and cannot be missing;
      // findChildViewById would not match the root anyway.
      RelativeLayout rlScanner = (RelativeLayout) rootView;

      return new ScannerHeaderBinding((RelativeLayout) rootView, btnScan, rlScanner);
    }
    // Reached only when btn_scan was not found among the root's descendants.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
