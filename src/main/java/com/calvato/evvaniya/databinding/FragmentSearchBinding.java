/*
 * Declares the data-binding class for the search screen: typed fields for its views and static
 * factories that defer to ViewDataBinding. Every inflate overload ends in inflateInternal with the
 * fragment_search layout, and every bind overload ends in ViewDataBinding's static bind; overloads
 * without a component argument fill in DataBindingUtil's default component. The class is abstract,
 * so the objects these factories return are of a concrete subclass.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvato.evvaniya.R;

import pl.droidsonroids.gif.GifImageView;

public abstract class FragmentSearchBinding extends ViewDataBinding {
  /**
   * Fields are final and assigned once through the protected constructor.
   */
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final ImageView notfound;

  @NonNull
  public final GifImageView progress;

  @NonNull
  public final RecyclerView recylerSearchProduct;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView top;

  /**
   * The third argument is the number of observed local fields, passed straight to ViewDataBinding.
   */
  protected FragmentSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, EmptyViewBinding emptyview, LinearLayout linear,
      ImageView notfound, GifImageView progress, RecyclerView recylerSearchProduct,
      EditText search, ImageView start, TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.emptyview = emptyview;
    this.linear = linear;
    this.notfound = notfound;
    this.progress = progress;
    this.recylerSearchProduct = recylerSearchProduct;
    this.search = search;
    this.start = start;
    this.top = top;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Attachment is left to inflateInternal, which receives attachToParent as given rather than
    // handling it here.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as above with no parent and no attachment.
    return ViewDataBinding.<FragmentSearchBinding>inflateInternal(inflater, R.layout.fragment_search, null, false, component);
  }

  public static FragmentSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that the static bind returns for this layout id.
    return (FragmentSearchBinding)bind(component, view, R.layout.fragment_search);
  }
}
