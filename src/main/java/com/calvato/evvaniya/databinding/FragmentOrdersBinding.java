/*
 * Abstract data binding for the fragment_orders layout. It exposes nine typed view fields, which
 * the constructor stores after passing the component, root and local field count up to
 * ViewDataBinding. Every static inflate and bind overload ends up in ViewDataBinding with the
 * layout ID fragment_orders. When no component is given, the overloads substitute
 * DataBindingUtil.getDefaultComponent(). A concrete subclass such as FragmentOrdersBindingImpl
 * supplies the actual views.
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

public abstract class FragmentOrdersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final RecyclerView recylerOrder;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView start;

  @NonNull
  public final TextView top;

  /**
   * Subclasses pass in the views they found. _localFieldCount tells ViewDataBinding how many
   * observable fields the binding tracks; FragmentOrdersBindingImpl passes 0.
   */
  protected FragmentOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ImageView close, EmptyViewBinding emptyview, ImageView imgSearch,
      LinearLayout linear, RecyclerView recylerOrder, EditText search, ImageView start,
      TextView top) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.close = close;
    this.emptyview = emptyview;
    this.imgSearch = imgSearch;
    this.linear = linear;
    this.recylerOrder = recylerOrder;
    this.search = search;
    this.start = start;
    this.top = top;
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the deprecated overload with the default component, so all inflation shares one
    // code path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // ViewDataBinding.inflateInternal inflates the fragment_orders layout and returns the binding
    // it creates, typed through the generic parameter.
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout is inflated unattached. The one-argument form suits
    // callers that add the root themselves.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentOrdersBinding>inflateInternal(inflater, R.layout.fragment_orders, null, false, component);
  }

  @NonNull
  public static FragmentOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind is looked up by layout ID and returns a general ViewDataBinding. The cast
    // narrows it to this type for the caller.
    return (FragmentOrdersBinding)bind(component, view, R.layout.fragment_orders);
  }
}
