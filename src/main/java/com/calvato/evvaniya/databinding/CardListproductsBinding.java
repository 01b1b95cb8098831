/*
 * Gives product-list code typed access to the nineteen views of card_listproducts under a
 * LinearLayout root: ten text views, three MaterialButtons, three nested LinearLayouts, two image
 * views and a CardView. inflate creates the row and passes it to bind. bind looks up every view by
 * ID and builds the binding only when all are found, so each public field is non-null. Code that
 * already holds an inflated row can call bind on its root directly.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

/**
 * Views of one product row in a list: the optional middle banner, the product details, the add
 * button or quantity stepper, the availability time and the end-of-list footer.
 */
public final class CardListproductsBinding implements ViewBinding {
  /**
   * Returned by getRoot. It differs from the nested LinearLayouts and the CardView, which are
   * found as descendants of this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton add;

  @NonNull
  public final LinearLayout addRemoveLinear;

  @NonNull
  public final LinearLayout availableLinear;

  @NonNull
  public final ImageView banner;

  /**
   * A CardView inside the row. The views it contains are still reachable through their own fields,
   * because lookups search the whole subtree below the root.
   */
  @NonNull
  public final CardView card;

  @NonNull
  public final TextView category;

  @NonNull
  public final ImageView imageViewbanner;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final MaterialButton minus;

  @NonNull
  public final TextView offer;

  @NonNull
  public final TextView oos;

  @NonNull
  public final MaterialButton plus;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView qty;

  @NonNull
  public final TextView qtyPm;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView thatsAll;

  @NonNull
  public final TextView time;

  private CardListproductsBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton add,
      @NonNull LinearLayout addRemoveLinear, @NonNull LinearLayout availableLinear,
      @NonNull ImageView banner, @NonNull CardView card, @NonNull TextView category,
      @NonNull ImageView imageViewbanner, @NonNull LinearLayout linear2,
      @NonNull MaterialButton minus, @NonNull TextView offer, @NonNull TextView oos,
      @NonNull MaterialButton plus, @NonNull TextView price1, @NonNull TextView price2,
      @NonNull TextView qty, @NonNull TextView qtyPm, @NonNull TextView text,
      @NonNull TextView thatsAll, @NonNull TextView time) {
    this.rootView = rootView;
    this.add = add;
    this.addRemoveLinear = addRemoveLinear;
    this.availableLinear = availableLinear;
    this.banner = banner;
    this.card = card;
    this.category = category;
    this.imageViewbanner = imageViewbanner;
    this.linear2 = linear2;
    this.minus = minus;
    this.offer = offer;
    this.oos = oos;
    this.plus = plus;
    this.price1 = price1;
    this.price2 = price2;
    this.qty = qty;
    this.qtyPm = qtyPm;
    this.text = text;
    this.thatsAll = thatsAll;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardListproductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardListproductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only the parent's layout parameters are used here. Attaching is left to the addView call
    // that follows, which throws NullPointerException if asked to attach to a null parent.
    View root = inflater.inflate(R.layout.card_listproducts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardListproductsBinding bind(@NonNull View rootView) {
    int id;
    // Nineteen lookups run in alphabetical order of ID. The first null breaks out with id still
    // holding that view's ID; if add and time are both missing, the message names add.
    missingId: {
      id = R.id.add;
      MaterialButton add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.add_remove_linear;
      LinearLayout addRemoveLinear = ViewBindings.findChildViewById(rootView, id);
      if (addRemoveLinear == null) {
        break missingId;
      }

      id = R.id.available_linear;
      LinearLayout availableLinear = ViewBindings.findChildViewById(rootView, id);
      if (availableLinear == null) {
        break missingId;
      }

      id = R.id.banner;
      ImageView banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.card;
      // findChildViewById casts its result to the declared type, so if the card ID belongs to a
      // view that is not a CardView, this assignment throws ClassCastException instead of
      // reporting a missing view.
      CardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = ViewBindings.findChildViewById(rootView, id);
      if (category == null) {
        break missingId;
      }

      id = R.id.image_viewbanner;
      ImageView imageViewbanner = ViewBindings.findChildViewById(rootView, id);
      if (imageViewbanner == null) {
        break missingId;
      }

      id = R.id.linear2;
      LinearLayout linear2 = ViewBindings.findChildViewById(rootView, id);
      if (linear2 == null) {
        break missingId;
      }

      id = R.id.minus;
      MaterialButton minus = ViewBindings.findChildViewById(rootView, id);
      if (minus == null) {
        break missingId;
      }

      id = R.id.offer;
      TextView offer = ViewBindings.findChildViewById(rootView, id);
      if (offer == null) {
        break missingId;
      }

      id = R.id.oos;
      TextView oos = ViewBindings.findChildViewById(rootView, id);
      if (oos == null) {
        break missingId;
      }

      id = R.id.plus;
      MaterialButton plus = ViewBindings.findChildViewById(rootView, id);
      if (plus == null) {
        break missingId;
      }

      id = R.id.price1;
      TextView price1 = ViewBindings.findChildViewById(rootView, id);
      if (price1 == null) {
        break missingId;
      }

      id = R.id.price2;
      TextView price2 = ViewBindings.findChildViewById(rootView, id);
      if (price2 == null) {
        break missingId;
      }

      id = R.id.qty;
      TextView qty = ViewBindings.findChildViewById(rootView, id);
      if (qty == null) {
        break missingId;
      }

      id = R.id.qty_pm;
      TextView qtyPm = ViewBindings.findChildViewById(rootView, id);
      if (qtyPm == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.thats_all;
      TextView thatsAll = ViewBindings.findChildViewById(rootView, id);
      if (thatsAll == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The constructor arguments follow the
      // alphabetical field order, and the cast requires a LinearLayout root.
      return new CardListproductsBinding((LinearLayout) rootView, add, addRemoveLinear,
          availableLinear, banner, card, category, imageViewbanner, linear2, minus, offer, oos,
          plus, price1, price2, qty, qtyPm, text, thatsAll, time);
    }
    // Turns the remaining numeric ID into its resource name for the exception message, so a
    // missing view is reported by name rather than as an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
