/*
 * Connects the product-view layout to its binding base class and tracks whether a rebind is
 * pending. A static table gives each of the layout's id'd views a slot from 2 to 34. Slots 0 and 1
 * hold a FrameLayout root and an inner RelativeLayout, which are kept only as private fields. The
 * constructor has mapBindings fill a 35-slot array from the view tree, then casts each slot to its
 * widget type and passes it to the superclass. All instance methods share one dirty-flag field
 * under the object's lock: invalidateAll sets it and requests a rebind, and executeBindings only
 * clears it.
 */
package com.calvato.evvaniya.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvato.evvaniya.R;

public class FragmentProductViewBindingImpl extends FragmentProductViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at 2 because slots 0 and 1 are taken by the two unexposed containers.
        sViewsWithIds.put(R.id.emptyview, 2);
        sViewsWithIds.put(R.id.linear, 3);
        sViewsWithIds.put(R.id.back, 4);
        sViewsWithIds.put(R.id.top, 5);
        sViewsWithIds.put(R.id.share, 6);
        sViewsWithIds.put(R.id.search_home, 7);
        sViewsWithIds.put(R.id.brand, 8);
        sViewsWithIds.put(R.id.product_category, 9);
        sViewsWithIds.put(R.id.product_name, 10);
        sViewsWithIds.put(R.id.wishlist, 11);
        sViewsWithIds.put(R.id.linear_price, 12);
        sViewsWithIds.put(R.id.price1, 13);
        sViewsWithIds.put(R.id.price2, 14);
        sViewsWithIds.put(R.id.offer_txt, 15);
        sViewsWithIds.put(R.id.tax_txt, 16);
        sViewsWithIds.put(R.id.product_image, 17);
        sViewsWithIds.put(R.id.image_recycler, 18);
        sViewsWithIds.put(R.id.youtube, 19);
        sViewsWithIds.put(R.id.avl, 20);
        sViewsWithIds.put(R.id.pack_recycler, 21);
        sViewsWithIds.put(R.id.txt_desc, 22);
        sViewsWithIds.put(R.id.desc, 23);
        sViewsWithIds.put(R.id.whybuy_txt, 24);
        sViewsWithIds.put(R.id.whybuy_recycler, 25);
        sViewsWithIds.put(R.id.ingredient, 26);
        sViewsWithIds.put(R.id.ingredent_recycler, 27);
        sViewsWithIds.put(R.id.howtouse, 28);
        sViewsWithIds.put(R.id.howtouse_relative, 29);
        sViewsWithIds.put(R.id.img, 30);
        sViewsWithIds.put(R.id.body, 31);
        sViewsWithIds.put(R.id.faq, 32);
        sViewsWithIds.put(R.id.faq_recycler, 33);
        sViewsWithIds.put(R.id.buton, 34);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentProductViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 is the highest slot, 34, plus one. Adding an id above 34 needs a larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private FragmentProductViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order matches the superclass constructor, not the slots: avl is first from slot 20,
        // and youtube is last from slot 19. Each cast must match the widget type at that id or
        // construction throws ClassCastException. emptyview becomes null if slot 2 was not filled.
        // The local field count is 0, so no observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[34]
            , (android.widget.TextView) bindings[23]
            , (bindings[2] != null) ? com.calvato.evvaniya.databinding.EmptyViewBinding.bind((android.view.View) bindings[2]) : null
            , (android.widget.TextView) bindings[32]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.ImageView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[27]
            , (android.widget.TextView) bindings[26]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ImageView) bindings[11]
            , (com.google.android.material.button.MaterialButton) bindings[19]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the marker tags on both containers; setRootTag then attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Marks the binding dirty straight away, so one pass is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there are no variables or expressions, only a
                // "rebind pending" state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the same lock used by invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable as accepted but keeps none of them, because the binding has no
        // variable fields.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change notification never marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass sets no views, so clearing the flag is its only effect. Before the
            // constructor's invalidateAll, the field holds all ones.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
