/*
 * Holds typed references to the home screen's views through the data binding library, not plain
 * view binding. The class is abstract. Its static inflate and bind methods hand
 * R.layout.fragment_home and a binding component to ViewDataBinding, which creates the concrete
 * instance, and the result is cast to this type. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(), while those that take one are deprecated. The constructor
 * only stores the views it is given, including two included layouts held as nested bindings.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.calvato.evvaniya.R;
import com.smarteist.autoimageslider.SliderView;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final TextView addr1;

  @NonNull
  public final TextView addr2;

  @NonNull
  public final RecyclerView banners2;

  @NonNull
  public final RecyclerView bestseller;

  @NonNull
  public final LinearLayout bestsellerLinear;

  @NonNull
  public final TextView bestselllerTxt;

  @NonNull
  public final LinearLayout brandLinear;

  @NonNull
  public final RecyclerView brandRecycler;

  @NonNull
  public final TextView brandTxt;

  @NonNull
  public final RelativeLayout categoryLinear;

  /**
   * Nested binding for the included empty view; header below is the same kind of holder for its
   * own include.
   */
  @NonNull
  public final EmptyViewBinding emptyview;

  @NonNull
  public final RelativeLayout fifthRel;

  @NonNull
  public final RelativeLayout firstRel;

  @NonNull
  public final RelativeLayout fourthRel;

  @NonNull
  public final TopHeader1Binding header;

  @NonNull
  public final RecyclerView hotsale;

  @NonNull
  public final LinearLayout hotsaleLinear;

  @NonNull
  public final RelativeLayout hotsaleRel;

  @NonNull
  public final TextView hotsaleTxt;

  @NonNull
  public final LinearLayout newarrivalLinear;

  @NonNull
  public final RecyclerView newarrivals;

  @NonNull
  public final TextView newarrivalsTxt;

  @NonNull
  public final ImageView offer1;

  @NonNull
  public final ImageView offer2;

  @NonNull
  public final ImageView offer3;

  @NonNull
  public final LinearLayout offerLinear;

  @NonNull
  public final RecyclerView popular;

  @NonNull
  public final TextView popularcategoryTxt;

  @NonNull
  public final RecyclerView products;

  @NonNull
  public final LinearLayout productsLinear;

  @NonNull
  public final TextView productsTxt;

  @NonNull
  public final RelativeLayout root1;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final RelativeLayout secondRel;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  @NonNull
  public final RelativeLayout thirdRel;

  @NonNull
  public final TextView viewBestseller;

  @NonNull
  public final TextView viewBrand;

  @NonNull
  public final TextView viewHotsale;

  @NonNull
  public final TextView viewNewarrivals;

  @NonNull
  public final TextView viewPopularcategory;

  @NonNull
  public final TextView viewProduct;

  /**
   * Protected, so instances come only from a subclass; the component, root and local field count
   * go straight to ViewDataBinding.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addr1, TextView addr2, RecyclerView banners2, RecyclerView bestseller,
      LinearLayout bestsellerLinear, TextView bestselllerTxt, LinearLayout brandLinear,
      RecyclerView brandRecycler, TextView brandTxt, RelativeLayout categoryLinear,
      EmptyViewBinding emptyview, RelativeLayout fifthRel, RelativeLayout firstRel,
      RelativeLayout fourthRel, TopHeader1Binding header, RecyclerView hotsale,
      LinearLayout hotsaleLinear, RelativeLayout hotsaleRel, TextView hotsaleTxt,
      LinearLayout newarrivalLinear, RecyclerView newarrivals, TextView newarrivalsTxt,
      ImageView offer1, ImageView offer2, ImageView offer3, LinearLayout offerLinear,
      RecyclerView popular, TextView popularcategoryTxt, RecyclerView products,
      LinearLayout productsLinear, TextView productsTxt, RelativeLayout root1,
      NestedScrollView scroll, RelativeLayout secondRel, ShimmerFrameLayout shimmerViewContainer,
      SliderView slider, SwipeRefreshLayout swiperefresh, RelativeLayout thirdRel,
      TextView viewBestseller, TextView viewBrand, TextView viewHotsale,
      TextView viewNewarrivals, TextView viewPopularcategory, TextView viewProduct) {
    // Java requires the super call first. The view fields below are then stored exactly as passed,
    // with no lookup or null check in this class.
    super(_bindingComponent, _root, _localFieldCount);
    // Fields are assigned in parameter order. A subclass that passed views in a different order
    // would store them under the wrong names with no error, since many share a type.
    this.addr1 = addr1;
    this.addr2 = addr2;
    this.banners2 = banners2;
    this.bestseller = bestseller;
    this.bestsellerLinear = bestsellerLinear;
    this.bestselllerTxt = bestselllerTxt;
    this.brandLinear = brandLinear;
    this.brandRecycler = brandRecycler;
    this.brandTxt = brandTxt;
    this.categoryLinear = categoryLinear;
    this.emptyview = emptyview;
    this.fifthRel = fifthRel;
    this.firstRel = firstRel;
    this.fourthRel = fourthRel;
    this.header = header;
    this.hotsale = hotsale;
    this.hotsaleLinear = hotsaleLinear;
    this.hotsaleRel = hotsaleRel;
    this.hotsaleTxt = hotsaleTxt;
    this.newarrivalLinear = newarrivalLinear;
    this.newarrivals = newarrivals;
    this.newarrivalsTxt = newarrivalsTxt;
    this.offer1 = offer1;
    this.offer2 = offer2;
    this.offer3 = offer3;
    this.offerLinear = offerLinear;
    this.popular = popular;
    this.popularcategoryTxt = popularcategoryTxt;
    this.products = products;
    this.productsLinear = productsLinear;
    this.productsTxt = productsTxt;
    this.root1 = root1;
    this.scroll = scroll;
    this.secondRel = secondRel;
    this.shimmerViewContainer = shimmerViewContainer;
    this.slider = slider;
    this.swiperefresh = swiperefresh;
    this.thirdRel = thirdRel;
    this.viewBestseller = viewBestseller;
    this.viewBrand = viewBrand;
    this.viewHotsale = viewHotsale;
    this.viewNewarrivals = viewNewarrivals;
    this.viewPopularcategory = viewPopularcategory;
    this.viewProduct = viewProduct;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplies the default component, so callers who do not pass one get the same result as the
    // deprecated overload.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal receives attachToParent directly, so no manual addView is needed here; the
    // layout id tells the library which binding to create.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Routes through the deprecated component overload, which inflates with no parent and no
    // attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attach false, the root gets no layout params from a container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View view) {
    // Works on a view that was inflated elsewhere, using the default component; no new views are
    // created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with the layout id, so the library can
    // choose the binding class for fragment_home; the cast narrows the returned ViewDataBinding to
    // this type.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
