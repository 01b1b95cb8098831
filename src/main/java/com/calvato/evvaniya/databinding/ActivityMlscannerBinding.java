/*
 * Binds the scanner screen's camera preview and progress bar to a FrameLayout root so code can
 * reach both without lookups. Both inflate methods run through bind, which checks the two ids in
 * order and throws if either is absent. Once built, the instance holds only those three final
 * references.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Views of activity_mlscanner: the camera preview and the progress shown while a barcode is looked
 * up.
 */
public final class ActivityMlscannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PreviewView previewView;

  @NonNull
  public final ProgressBar progressbar;

  private ActivityMlscannerBinding(@NonNull FrameLayout rootView, @NonNull PreviewView previewView,
      @NonNull ProgressBar progressbar) {
    this.rootView = rootView;
    this.previewView = previewView;
    this.progressbar = progressbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMlscannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMlscannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // after inflation.
    View root = inflater.inflate(R.layout.activity_mlscanner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMlscannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // preview_view is checked first, so if both ids are missing the exception names
      // preview_view.
      id = R.id.preview_view;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      id = R.id.progressbar;
      ProgressBar progressbar = ViewBindings.findChildViewById(rootView, id);
      if (progressbar == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. Any other root type makes this cast throw
      // ClassCastException.
      return new ActivityMlscannerBinding((FrameLayout) rootView, previewView, progressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
