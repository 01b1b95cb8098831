/*
 * Declares the view references shared by every binding of the product-view layout: text fields,
 * buttons, images, lists, containers and an included empty view. Subclasses fill these references
 * once through the protected constructor, and they cannot change afterwards. The static inflate
 * and bind overloads route through ViewDataBinding's inflateInternal and bind, using this layout's
 * resource id. The overloads without a component pass DataBindingUtil.getDefaultComponent(), so
 * all four inflate paths and both bind paths end in the same two library calls. The class is
 * abstract, so every instance they return is a subclass built by the data binding library.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.calvato.evvaniya.R;

public abstract class FragmentProductViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView avl;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView body;

  @NonNull
  public final TextView brand;

  @NonNull
  public final MaterialButton buton;

  @NonNull
  public final TextView desc;

  /**
   * Holds the included empty-view layout wrapped in its own binding, not the raw included view.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final TextView faq;

  /**
   * The screen has five RecyclerView fields (images, packs, reasons to buy, ingredients, FAQ).
   * Their adapters and layout managers are not set by this class.
   */
  @NonNull
  public final RecyclerView faqRecycler;

  @NonNull
  public final TextView howtouse;

  @NonNull
  public final CardView howtouseRelative;

  @NonNull
  public final RecyclerView imageRecycler;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView ingredentRecycler;

  @NonNull
  public final TextView ingredient;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearPrice;

  @NonNull
  public final TextView offerTxt;

  @NonNull
  public final RecyclerView packRecycler;

  @NonNull
  public final TextView price1;

  @NonNull
  public final TextView price2;

  @NonNull
  public final TextView productCategory;

  @NonNull
  public final ImageView productImage;

  @NonNull
  public final TextView productName;

  @NonNull
  public final EditText searchHome;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView taxTxt;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final RecyclerView whybuyRecycler;

  @NonNull
  public final TextView whybuyTxt;

  @NonNull
  public final ImageView wishlist;

  @NonNull
  public final MaterialButton youtube;

  /**
   * _localFieldCount is the number of observable fields the superclass tracks, and the subclass
   * shown passes 0. View parameters are taken in the same order as the fields, so a subclass must
   * pass them in that order, because most neighbouring parameters share a type and a swap would
   * still compile.
   */
  protected FragmentProductViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView avl, ImageView back, TextView body, TextView brand, MaterialButton buton,
      TextView desc, EmptyViewBinding emptyview, TextView faq, RecyclerView faqRecycler,
      TextView howtouse, CardView howtouseRelative, RecyclerView imageRecycler, ImageView img,
      RecyclerView ingredentRecycler, TextView ingredient, LinearLayout linear,
      LinearLayout linearPrice, TextView offerTxt, RecyclerView packRecycler, TextView price1,
      TextView price2, TextView productCategory, ImageView productImage, TextView productName,
      EditText searchHome, ImageView share, TextView taxTxt, TextView top, TextView txtDesc,
      RecyclerView whybuyRecycler, TextView whybuyTxt, ImageView wishlist, MaterialButton youtube) {
    // The superclass receives the component and root before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.avl = avl;
    this.back = back;
    this.body = body;
    this.brand = brand;
    this.buton = buton;
    this.desc = desc;
    this.emptyview = emptyview;
    this.faq = faq;
    this.faqRecycler = faqRecycler;
    this.howtouse = howtouse;
    this.howtouseRelative = howtouseRelative;
    this.imageRecycler = imageRecycler;
    this.img = img;
    this.ingredentRecycler = ingredentRecycler;
    this.ingredient = ingredient;
    this.linear = linear;
    this.linearPrice = linearPrice;
    this.offerTxt = offerTxt;
    this.packRecycler = packRecycler;
    this.price1 = price1;
    this.price2 = price2;
    this.productCategory = productCategory;
    this.productImage = productImage;
    this.productName = productName;
    this.searchHome = searchHome;
    this.share = share;
    this.taxTxt = taxTxt;
    this.top = top;
    this.txtDesc = txtDesc;
    this.whybuyRecycler = whybuyRecycler;
    this.whybuyTxt = whybuyTxt;
    this.wishlist = wishlist;
    this.youtube = youtube;
  }

  @NonNull
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so callers without one get the same path as the deprecated
    // overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_product_view into parent and binds it in one library call. attachToParent
    // decides whether the root is added to parent.
    return ViewDataBinding.<FragmentProductViewBinding>inflateInternal(inflater, R.layout.fragment_product_view, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent, by way of the overload that takes only a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false here mean the caller must add the returned root to a container.
    return ViewDataBinding.<FragmentProductViewBinding>inflateInternal(inflater, R.layout.fragment_product_view, null, false, component);
  }

  public static FragmentProductViewBinding bind(@NonNull View view) {
    // Binds a view that has already been inflated, not a new one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so the library can bind the view as this layout. The cast assumes the
    // view really came from fragment_product_view.
    return (FragmentProductViewBinding)bind(component, view, R.layout.fragment_product_view);
  }
}
