package com.calvato.evvaniya;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.calvato.evvaniya.databinding.FragmentHomeBindingImpl;
import com.calvato.evvaniya.databinding.FragmentOrdersBindingImpl;
import com.calvato.evvaniya.databinding.FragmentPopularCategoryBindingImpl;
import com.calvato.evvaniya.databinding.FragmentProductViewBindingImpl;
import com.calvato.evvaniya.databinding.FragmentSearchBindingImpl;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the five data-binding layouts to their *BindingImpl classes, checking the root tag that each
 * layout carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_FRAGMENTHOME = 1;

  private static final int LAYOUT_FRAGMENTORDERS = 2;

  private static final int LAYOUT_FRAGMENTPOPULARCATEGORY = 3;

  private static final int LAYOUT_FRAGMENTPRODUCTVIEW = 4;

  private static final int LAYOUT_FRAGMENTSEARCH = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvato.evvaniya.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvato.evvaniya.R.layout.fragment_orders, LAYOUT_FRAGMENTORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvato.evvaniya.R.layout.fragment_popular_category, LAYOUT_FRAGMENTPOPULARCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvato.evvaniya.R.layout.fragment_product_view, LAYOUT_FRAGMENTPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.calvato.evvaniya.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTORDERS: {
          if ("layout/fragment_orders_0".equals(tag)) {
            return new FragmentOrdersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_orders is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPOPULARCATEGORY: {
          if ("layout/fragment_popular_category_0".equals(tag)) {
            return new FragmentPopularCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_popular_category is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPRODUCTVIEW: {
          if ("layout/fragment_product_view_0".equals(tag)) {
            return new FragmentProductViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_product_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEARCH: {
          if ("layout/fragment_search_0".equals(tag)) {
            return new FragmentSearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of the five layouts has a merge root, so there is never more than one root view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(0);
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/fragment_home_0", com.calvato.evvaniya.R.layout.fragment_home);
      sKeys.put("layout/fragment_orders_0", com.calvato.evvaniya.R.layout.fragment_orders);
      sKeys.put("layout/fragment_popular_category_0", com.calvato.evvaniya.R.layout.fragment_popular_category);
      sKeys.put("layout/fragment_product_view_0", com.calvato.evvaniya.R.layout.fragment_product_view);
      sKeys.put("layout/fragment_search_0", com.calvato.evvaniya.R.layout.fragment_search);
    }
  }
}
