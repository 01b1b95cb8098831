/*
 * Binds one card_addon entry, its image, title and text, under a CardView root. Passing the
 * container as parent to the three-argument inflate lets the card take layout parameters from that
 * container, and attachToParent chooses whether it is added at once. bind then checks img, text
 * and title in that order and builds the binding only if all three are found.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvato.evvaniya.R;

/**
 * Typed references for card_addon, an ingredient or why-buy entry of the product page.
 */
public final class CardAddonBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView title;

  /**
   * Called only from bind, after all three child lookups have returned non-null views.
   */
  private CardAddonBinding(@NonNull CardView rootView, @NonNull ImageView img,
      @NonNull TextView text, @NonNull TextView title) {
    this.rootView = rootView;
    this.img = img;
    this.text = text;
    this.title = title;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CardAddonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardAddonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent and attachToParent false, the card keeps the parent's layout parameters but is
    // not added, which leaves the caller to add it later.
    View root = inflater.inflate(R.layout.card_addon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardAddonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // img is looked up first, so a card missing every child is reported as missing img.
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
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

      // The cast requires the card_addon root to be a CardView, or it throws ClassCastException.
      return new CardAddonBinding((CardView) rootView, img, text, title);
    }
    // For example, a layout without a title view reaches this line with id set to R.id.title and
    // throws with package:id/title in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
