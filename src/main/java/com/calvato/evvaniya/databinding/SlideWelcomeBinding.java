/*
 * Holds typed references to the four views of one onboarding page under a LinearLayout root.
 * inflate builds the page and goes through bind. bind looks up each view by id in a fixed order
 * and throws on the first one that is missing.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Typed references for slide_welcome, one onboarding page. next calls WelcomeActivity.next
 * through android:onClick.
 */
public final class SlideWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final MaterialButton next;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  private SlideWelcomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull MaterialButton next, @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.next = next;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, so parent only provides layout parameters. The addView
    // below needs parent to be non-null.
    View root = inflater.inflate(R.layout.slide_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideWelcomeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order img, next, text, title. If both text and title were missing, only
    // text would be reported, because the first failure breaks out.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.next;
      MaterialButton next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new SlideWelcomeBinding((LinearLayout) rootView, img, next, text, title);
    }
    // Looks up the name of the id that the failed lookup left in id, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
