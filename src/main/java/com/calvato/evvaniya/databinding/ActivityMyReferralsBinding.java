/*
 * Maps the referrals screen's seven views onto a RelativeLayout root. Callers either inflate the
 * layout, which then binds it, or bind a tree that is already inflated. bind checks all seven ids
 * in declaration order and builds the object only when each one is found. Which of card and main
 * is visible is not decided here; the binding only exposes both.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Views of activity_my_referrals. card is the empty state with the invite link, main the earnings
 * total and the list.
 */
public final class ActivityMyReferralsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView card;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView refer;

  /**
   * Only the RecyclerView reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView referRecycler;

  @NonNull
  public final RelativeLayout top;

  @NonNull
  public final TextView total;

  private ActivityMyReferralsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull CardView card, @NonNull LinearLayout main, @NonNull TextView refer,
      @NonNull RecyclerView referRecycler, @NonNull RelativeLayout top, @NonNull TextView total) {
    this.rootView = rootView;
    this.back = back;
    this.card = card;
    this.main = main;
    this.refer = refer;
    this.referRecycler = referRecycler;
    this.top = top;
    this.total = total;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyReferralsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a tree with no parent, so the root gets no layout parameters from a container and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyReferralsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_referrals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyReferralsBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to the single error path below, with id
    // still set to the id that failed.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.card;
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.main;
      LinearLayout main = ViewBindings.findChildViewById(rootView, id);
      if (main == null) {
        break missingId;
      }

      id = R.id.refer;
      TextView refer = ViewBindings.findChildViewById(rootView, id);
      if (refer == null) {
        break missingId;
      }

      id = R.id.refer_recycler;
      RecyclerView referRecycler = ViewBindings.findChildViewById(rootView, id);
      if (referRecycler == null) {
        break missingId;
      }

      id = R.id.top;
      RelativeLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, as the return type of getRoot
      // promises.
      return new ActivityMyReferralsBinding((RelativeLayout) rootView, back, card, main, refer,
          referRecycler, top, total);
    }
    // For example, if refer_recycler is missing, the message ends with its full resource name in
    // the form package:id/refer_recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
