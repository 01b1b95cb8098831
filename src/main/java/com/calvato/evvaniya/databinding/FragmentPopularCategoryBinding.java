/*
 * Abstract data binding for the fragment_popular_category layout, exposing its ten views as typed
 * final fields set once by the constructor. Each static inflate and bind overload forwards to
 * ViewDataBinding with the layout ID fragment_popular_category. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), so all entry points resolve the binding in the same way.
 * Two of the fields differ from the orders screen: linear is a RelativeLayout here rather than a
 * LinearLayout, and there are cardSearch and notfound views.
 */
package com.calvato.evvaniya.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.calvato.evvaniya.R;

public abstract class FragmentPopularCategoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final CardView cardSearch;

  @NonNull
  public final ImageView close;

  /**
   * Nested binding for the included empty-view layout. Its views are reached through its own
   * fields rather than by looking them up on this binding.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final RelativeLayout linear;

  @NonNull
  public final ImageView notfound;

  @NonNull
  public final RecyclerView recylerPopular;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView top;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and the view arguments are stored
   * as-is. A subclass decides what each argument contains.
   */
  protected FragmentPopularCategoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView back, CardView cardSearch, ImageView close,
      EmptyViewBinding emptyview, RelativeLayout linear, ImageView notfound,
      RecyclerView recylerPopular, EditText search, ImageView start, TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.cardSearch = cardSearch;
    this.close = close;
    this.emptyview = emptyview;
    this.linear = linear;
    this.notfound = notfound;
    this.recylerPopular = recylerPopular;
    this.search = search;
    this.start = start;
    this.top = top;
  }

  @NonNull
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component-taking overload with the default component, so the three- and
    // four-argument forms behave the same when no component is needed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_popular_category under root, attaching it only when
    // attachToRoot is true, and returns the binding typed by the generic argument.
    return ViewDataBinding.<FragmentPopularCategoryBinding>inflateInternal(inflater, R.layout.fragment_popular_category, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attachment. Callers are expected to add getRoot() to their own
    // hierarchy.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPopularCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false here matches the one-argument inflate, so both unattached paths end
    // in the same call.
    return ViewDataBinding.<FragmentPopularCategoryBinding>inflateInternal(inflater, R.layout.fragment_popular_category, null, false, component);
  }

  @NonNull
  public static FragmentPopularCategoryBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component. The view is expected to be the
    // root of a fragment_popular_category layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentPopularCategoryBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library's bind is keyed by the layout ID and returns a general ViewDataBinding. The cast
    // narrows it to this type for the caller.
    return (FragmentPopularCategoryBinding)bind(component, view, R.layout.fragment_popular_category);
  }
}
