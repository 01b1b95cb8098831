/*
 * Binds the barcode-scan screen: a camera preview, a progress bar, a scan image and two flash
 * icons, all held by a FrameLayout root. The inflate overloads produce the tree detached, add it
 * to the parent only when asked, and call bind. bind treats the root itself as one of the fields
 * and looks up the five children by id, throwing with the resource name of the first one missing.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

public final class FragmentScanBarCodeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same object as rootView: bind fills it from the root cast, not from a child lookup.
   */
  @NonNull
  public final FrameLayout activityMainNavHostFragment;

  @NonNull
  public final PreviewView fragmentScanBarcodePreviewView;

  @NonNull
  public final ProgressBar fragmentScanBarcodeProgressBar;

  @NonNull
  public final ImageView fragmentScanBarcodeScanView;

  /**
   * ivFlash and ivFlashOff are separate required views; bind fails if either is absent.
   */
  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFlashOff;

  private FragmentScanBarCodeBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityMainNavHostFragment,
      @NonNull PreviewView fragmentScanBarcodePreviewView,
      @NonNull ProgressBar fragmentScanBarcodeProgressBar,
      @NonNull ImageView fragmentScanBarcodeScanView, @NonNull ImageView ivFlash,
      @NonNull ImageView ivFlashOff) {
    this.rootView = rootView;
    this.activityMainNavHostFragment = activityMainNavHostFragment;
    this.fragmentScanBarcodePreviewView = fragmentScanBarcodePreviewView;
    this.fragmentScanBarcodeProgressBar = fragmentScanBarcodeProgressBar;
    this.fragmentScanBarcodeScanView = fragmentScanBarcodeScanView;
    this.ivFlash = ivFlash;
    this.ivFlashOff = ivFlashOff;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBarCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBarCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding to it is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_scan_bar_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBarCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup and no null check: the root is cast directly, so a root of another type throws
      // ClassCastException before any child is searched.
      FrameLayout activityMainNavHostFragment = (FrameLayout) rootView;

      id = R.id.fragment_scan_barcode_preview_view;
      PreviewView fragmentScanBarcodePreviewView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanBarcodePreviewView == null) {
        break missingId;
      }

      id = R.id.fragment_scan_barcode_progress_bar;
      ProgressBar fragmentScanBarcodeProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanBarcodeProgressBar == null) {
        break missingId;
      }

      id = R.id.fragment_scan_barcode_scan_view;
      ImageView fragmentScanBarcodeScanView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentScanBarcodeScanView == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = ViewBindings.findChildViewById(rootView, id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_flash_off;
      ImageView ivFlashOff = ViewBindings.findChildViewById(rootView, id);
      if (ivFlashOff == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView for getRoot and once as
      // activityMainNavHostFragment.
      return new FragmentScanBarCodeBinding((FrameLayout) rootView, activityMainNavHostFragment,
          fragmentScanBarcodePreviewView, fragmentScanBarcodeProgressBar,
          fragmentScanBarcodeScanView, ivFlash, ivFlashOff);
    }
    // Reached only through a break, so id holds the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
