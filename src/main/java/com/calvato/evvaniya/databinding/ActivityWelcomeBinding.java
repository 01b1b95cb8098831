/*
 * Holds the welcome screen's pager, dot container and two buttons under a LinearLayout root.
 * Creation goes through bind, which checks four ids in the order dots, get_started_btn, skip_btn,
 * slider and throws on the first one that is missing. The binding does not set up pages, dots or
 * click handling; the fields only give the caller direct access.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Views of activity_welcome: the onboarding pager, its dot row and the two buttons, whose clicks
 * the layout routes to the activity.
 */
public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain LinearLayout container. The binding adds no children to it.
   */
  @NonNull
  public final LinearLayout dots;

  @NonNull
  public final MaterialButton getStartedBtn;

  @NonNull
  public final MaterialButton skipBtn;

  /**
   * An androidx.viewpager ViewPager, not ViewPager2. No adapter is set on it here.
   */
  @NonNull
  public final ViewPager slider;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dots,
      @NonNull MaterialButton getStartedBtn, @NonNull MaterialButton skipBtn,
      @NonNull ViewPager slider) {
    this.rootView = rootView;
    this.dots = dots;
    this.getStartedBtn = getStartedBtn;
    this.skipBtn = skipBtn;
    this.slider = slider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout parameters during inflation. Attaching is a separate addView
    // call, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dots;
      LinearLayout dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      // The layout id uses underscores while the field uses camelCase, so an error message shows
      // the id form, for example package:id/get_started_btn.
      id = R.id.get_started_btn;
      MaterialButton getStartedBtn = ViewBindings.findChildViewById(rootView, id);
      if (getStartedBtn == null) {
        break missingId;
      }

      id = R.id.skip_btn;
      MaterialButton skipBtn = ViewBindings.findChildViewById(rootView, id);
      if (skipBtn == null) {
        break missingId;
      }

      id = R.id.slider;
      ViewPager slider = ViewBindings.findChildViewById(rootView, id);
      if (slider == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityWelcomeBinding((LinearLayout) rootView, dots, getStartedBtn, skipBtn,
          slider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
