/*
 * Binds the popup_no_network layout, a RelativeLayout root with a close image and a preview image.
 * inflate builds the tree, optionally adds it to a parent, and calls bind. bind looks up both
 * images in order and throws, naming the first one missing.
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

import com.calvato.evvaniya.R;

/**
 * Instances come only from bind, so both image fields are always non-null.
 */
public final class PopupNoNetworkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnIvClose;

  @NonNull
  public final ImageView ivPreviewImage;

  /**
   * Copies references already checked by bind.
   */
  private PopupNoNetworkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnIvClose,
      @NonNull ImageView ivPreviewImage) {
    this.rootView = rootView;
    this.btnIvClose = btnIvClose;
    this.ivPreviewImage = ivPreviewImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupNoNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupNoNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout parameters only; when attachToParent is true it must be non-null,
    // or addView throws.
    View root = inflater.inflate(R.layout.popup_no_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupNoNetworkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so after a break it names the missing view. btnIvClose is
    // checked before iv_preview_image, so if both are absent, only btnIvClose is reported.
    missingId: {
      id = R.id.btnIvClose;
      ImageView btnIvClose = ViewBindings.findChildViewById(rootView, id);
      if (btnIvClose == null) {
        break missingId;
      }

      id = R.id.iv_preview_image;
      ImageView ivPreviewImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviewImage == null) {
        break missingId;
      }

      // The cast assumes the popup layout's root is a RelativeLayout.
      return new PopupNoNetworkBinding((RelativeLayout) rootView, btnIvClose, ivPreviewImage);
    }
    // Converts the numeric id to its resource name so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
