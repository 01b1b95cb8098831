/*
 * Inflates the profile layout and resolves sixteen required children: text rows, an image, a
 * LinearLayout, and two included layouts, each wrapped in its own binding class. Both inflate
 * overloads end in bind. bind looks up the ids in a fixed order and keeps each view in a local
 * variable. On success it passes them all to a private constructor, with the root cast to
 * RelativeLayout. The first id that is not found ends the search with a NullPointerException
 * naming that id's resource, so a partial binding is never returned.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

public final class FragmentProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView changepassword;

  @NonNull
  public final TextView coupons;

  @NonNull
  public final TextView deliveryaddress;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView invitefriend;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView myreferrals;

  @NonNull
  public final TextView mywallet;

  @NonNull
  public final TextView notificationTxt;

  @NonNull
  public final TextView rpoint;

  @NonNull
  public final LinearLayout top1;

  @NonNull
  public final TextView umail;

  @NonNull
  public final TextView umobile;

  @NonNull
  public final TextView uname;

  /**
   * Reached only from bind, so every argument has already been found and checked for null.
   */
  private FragmentProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView changepassword, @NonNull TextView coupons,
      @NonNull TextView deliveryaddress, @NonNull EmptyViewBinding emptyview,
      @NonNull TopHeader1Binding header, @NonNull ImageView img, @NonNull TextView invitefriend,
      @NonNull TextView logout, @NonNull TextView myreferrals, @NonNull TextView mywallet,
      @NonNull TextView notificationTxt, @NonNull TextView rpoint, @NonNull LinearLayout top1,
      @NonNull TextView umail, @NonNull TextView umobile, @NonNull TextView uname) {
    this.rootView = rootView;
    this.changepassword = changepassword;
    this.coupons = coupons;
    this.deliveryaddress = deliveryaddress;
    this.emptyview = emptyview;
    this.header = header;
    this.img = img;
    this.invitefriend = invitefriend;
    this.logout = logout;
    this.myreferrals = myreferrals;
    this.mywallet = mywallet;
    this.notificationTxt = notificationTxt;
    this.rpoint = rpoint;
    this.top1 = top1;
    this.umail = umail;
    this.umobile = umobile;
    this.uname = uname;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so any layout params from a container are not applied to
    // the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the profile root itself, which is what bind expects. Attaching
    // happens below.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first sets id, so a break carries the name of the first missing view out of the
    // block. Later lookups are skipped.
    missingId: {
      id = R.id.changepassword;
      TextView changepassword = ViewBindings.findChildViewById(rootView, id);
      if (changepassword == null) {
        break missingId;
      }

      id = R.id.coupons;
      TextView coupons = ViewBindings.findChildViewById(rootView, id);
      if (coupons == null) {
        break missingId;
      }

      id = R.id.deliveryaddress;
      TextView deliveryaddress = ViewBindings.findChildViewById(rootView, id);
      if (deliveryaddress == null) {
        break missingId;
      }

      id = R.id.emptyview;
      // The included layout is found as a plain View and then wrapped by EmptyViewBinding, which
      // resolves its own children.
      View emptyview = ViewBindings.findChildViewById(rootView, id);
      if (emptyview == null) {
        break missingId;
      }
      EmptyViewBinding binding_emptyview = EmptyViewBinding.bind(emptyview);

      id = R.id.header;
      View header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }
      // The header include is wrapped the same way, by TopHeader1Binding.
      TopHeader1Binding binding_header = TopHeader1Binding.bind(header);

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.invitefriend;
      TextView invitefriend = ViewBindings.findChildViewById(rootView, id);
      if (invitefriend == null) {
        break missingId;
      }

      id = R.id.logout;
      TextView logout = ViewBindings.findChildViewById(rootView, id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.myreferrals;
      TextView myreferrals = ViewBindings.findChildViewById(rootView, id);
      if (myreferrals == null) {
        break missingId;
      }

      id = R.id.mywallet;
      TextView mywallet = ViewBindings.findChildViewById(rootView, id);
      if (mywallet == null) {
        break missingId;
      }

      // The resource id is notification_txt, while the field is notificationTxt.
      id = R.id.notification_txt;
      TextView notificationTxt = ViewBindings.findChildViewById(rootView, id);
      if (notificationTxt == null) {
        break missingId;
      }

      id = R.id.rpoint;
      TextView rpoint = ViewBindings.findChildViewById(rootView, id);
      if (rpoint == null) {
        break missingId;
      }

      id = R.id.top1;
      // findChildViewById returns the type the caller asks for, so a view with this id that is not
      // a LinearLayout throws ClassCastException here, not the missing-view error.
      LinearLayout top1 = ViewBindings.findChildViewById(rootView, id);
      if (top1 == null) {
        break missingId;
      }

      id = R.id.umail;
      TextView umail = ViewBindings.findChildViewById(rootView, id);
      if (umail == null) {
        break missingId;
      }

      id = R.id.umobile;
      TextView umobile = ViewBindings.findChildViewById(rootView, id);
      if (umobile == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = ViewBindings.findChildViewById(rootView, id);
      if (uname == null) {
        break missingId;
      }

      // The cast requires the profile layout's root to be a RelativeLayout.
      return new FragmentProfileBinding((RelativeLayout) rootView, changepassword, coupons,
          deliveryaddress, binding_emptyview, binding_header, img, invitefriend, logout, myreferrals,
          mywallet, notificationTxt, rpoint, top1, umail, umobile, uname);
    }
    // For a missing logout view, the message reads "Missing required view with ID:
    // com.calvato.evvaniya:id/logout".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so the message names exactly one id, even if other views are
    // missing too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
