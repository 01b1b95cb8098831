/*
 * Builds the data-binding object for the home screen. The public constructor scans the inflated
 * tree once with mapBindings into a 44-slot array, and the private constructor hands each slot,
 * cast to its view type, to FragmentHomeBinding. Slot numbers come from the static id table, so
 * the table and the indices in the constructor must change together. The layout declares no
 * variables or observed fields, so a rebind only clears a dirty flag: invalidateAll sets it,
 * requestRebind schedules executeBindings, and executeBindings resets it.
 */
package com.calvato.evvaniya.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.calvato.evvaniya.R;

/**
 * Concrete binding for fragment_home. The root is root1, which carries the tag
 * layout/fragment_home_0 and so takes slot 0; every other view is found by its id.
 */
public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * No include table is used: the included header and empty view are found by id like plain
     * views and then wrapped with their own bind methods.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 1 to 43 with no gaps
        // and slot 0 is the root, which is why mapBindings is asked for 44 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.swiperefresh, 2);
        sViewsWithIds.put(R.id.scroll, 3);
        sViewsWithIds.put(R.id.addr1, 4);
        sViewsWithIds.put(R.id.addr2, 5);
        sViewsWithIds.put(R.id.slider, 6);
        sViewsWithIds.put(R.id.category_linear, 7);
        sViewsWithIds.put(R.id.first_rel, 8);
        sViewsWithIds.put(R.id.popularcategory_txt, 9);
        sViewsWithIds.put(R.id.view_popularcategory, 10);
        sViewsWithIds.put(R.id.shimmer_view_container, 11);
        sViewsWithIds.put(R.id.popular, 12);
        sViewsWithIds.put(R.id.banners2, 13);
        sViewsWithIds.put(R.id.offer_linear, 14);
        sViewsWithIds.put(R.id.offer1, 15);
        sViewsWithIds.put(R.id.offer2, 16);
        sViewsWithIds.put(R.id.offer3, 17);
        sViewsWithIds.put(R.id.newarrival_linear, 18);
        sViewsWithIds.put(R.id.second_rel, 19);
        sViewsWithIds.put(R.id.newarrivals_txt, 20);
        sViewsWithIds.put(R.id.view_newarrivals, 21);
        sViewsWithIds.put(R.id.newarrivals, 22);
        sViewsWithIds.put(R.id.bestseller_linear, 23);
        sViewsWithIds.put(R.id.third_rel, 24);
        sViewsWithIds.put(R.id.bestselller_txt, 25);
        sViewsWithIds.put(R.id.view_bestseller, 26);
        sViewsWithIds.put(R.id.bestseller, 27);
        sViewsWithIds.put(R.id.hotsale_linear, 28);
        sViewsWithIds.put(R.id.hotsale_rel, 29);
        sViewsWithIds.put(R.id.hotsale_txt, 30);
        sViewsWithIds.put(R.id.view_hotsale, 31);
        sViewsWithIds.put(R.id.hotsale, 32);
        sViewsWithIds.put(R.id.products_linear, 33);
        sViewsWithIds.put(R.id.fourth_rel, 34);
        sViewsWithIds.put(R.id.products_txt, 35);
        sViewsWithIds.put(R.id.view_product, 36);
        sViewsWithIds.put(R.id.products, 37);
        sViewsWithIds.put(R.id.brand_linear, 38);
        sViewsWithIds.put(R.id.fifth_rel, 39);
        sViewsWithIds.put(R.id.brand_txt, 40);
        sViewsWithIds.put(R.id.view_brand, 41);
        sViewsWithIds.put(R.id.brand_recycler, 42);
        sViewsWithIds.put(R.id.emptyview, 43);
    }

    public FragmentHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and fills the slot of each view whose id
        // appears in sViewsWithIds; a slot stays null when no view carries that id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields. The remaining arguments follow
        // FragmentHomeBinding's constructor order, and each index is the slot from sViewsWithIds:
        // addr1 was put at 4, so bindings[4] is cast to TextView as the first view. A slot of the
        // wrong type throws ClassCastException here, and the header (slot 1) and empty view (slot
        // 43) are wrapped only when found, otherwise null is passed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[42]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[7]
            , bindings[43] != null ? EmptyViewBinding.bind((android.view.View) bindings[43]) : null
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[34]
            , bindings[1] != null ? TopHeader1Binding.bind((android.view.View) bindings[1]) : null
            , (androidx.recyclerview.widget.RecyclerView) bindings[32]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.LinearLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[11]
            , (com.smarteist.autoimageslider.SliderView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[36]
            );
        // The layout tag on root1 was needed only so mapBindings could put it in slot 0, so it is
        // cleared once the slots are filled.
        this.root1.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Leaves a first executeBindings pending straight after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this instance's lock; a 64-bit long is not
        // updated atomically without it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending while any bit is set, that is from invalidateAll until the next
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout has no variables, so the value passed in is not kept anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to evaluate, so a rebind only clears the flags, which makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces that with 1 before the
     * binding is used.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
