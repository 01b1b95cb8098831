/*
 * Shows a list of categories or brands as cards in a RecyclerView, in one of six display modes
 * fixed by the adapter's view constructor value. Every item gets the same view type, so
 * onCreateViewHolder inflates one layout for the mode and ViewHolder binds the matching generated
 * binding. onBindViewHolder fills the name, image and offer, sets per-position 1px margins, and in
 * modes 2 and 5 resizes a view in the home fragment after layout. onCreateViewHolder copies the
 * activity and host fragments into lateinit fields that the click handler and layout listeners
 * read later. A tap goes to rootClick, which builds a Bundle and asks DashBoardActivity to add a
 * ProductListFragment.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.CardPopularCategory1Binding
import com.calvato.evvaniya.databinding.CardPopularCategory2Binding
import com.calvato.evvaniya.databinding.CardPopularCategory3Binding
import com.calvato.evvaniya.fragment.CategoryListFragment
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.ProductListFragment
import com.calvato.evvaniya.responses.CategoryList
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Adapter whose mode, the view parameter, selects layout, margin scheme and click meaning: modes 1
 * and 3 use their own card layouts, modes 2 and 4 to 6 share card_popular_category2, and modes 5
 * and 6 treat a tap as a brand. Either host fragment may be null. Items are shown in list order.
 */
class CategoryListAdapter(
    var activity: DashBoardActivity,
    var view: Int,
    private val homeHost: HomeFragment?,
    private val categoryListHost: CategoryListFragment?,
    var context: Context,
    var list: ArrayList<CategoryList>)
    :
    RecyclerView.Adapter<CategoryListAdapter.ViewHolder>() {
    /**
     * Assigned from activity on every onCreateViewHolder call and read only in rootClick. A click
     * can only come from a holder that has been created, so it is set by then.
     */
    lateinit var dashBoardActivity: DashBoardActivity
    /**
     * Assigned only when categoryListHost is non-null; otherwise it stays unset and reading it
     * throws.
     */
    private lateinit var categoryListFragment: CategoryListFragment
    /**
     * Read only in the layout listeners for view 2 and 5. With more than three items those
     * listeners need homeHost to be non-null; otherwise this lateinit stays unset and throws when
     * read.
     */
    private lateinit var homeFragment: HomeFragment

    /**
     * RecyclerView creates a holder before binding it, so assigning the lateinit fields here
     * guarantees they are set before any bind or click reads them. Repeating the assignment on
     * later calls only stores the same references again. viewType comes from getItemViewType and
     * is therefore the adapter's mode, or 0 for any other value.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        dashBoardActivity=activity
        if(homeHost!=null){
            homeFragment=homeHost
        }
        if(categoryListHost!=null){
            categoryListFragment=categoryListHost
        }

        // Only modes 1 and 3 inflate their own layouts; modes 2, 4, 5, 6 and the fallback all
        // inflate card_popular_category2. The number passed to ViewHolder decides which binding it
        // creates.
        return when (viewType) {
            1 -> {
                // pass your layout to your ItemViewHolder
                val view: View = LayoutInflater.from(context).inflate(R.layout.card_popular_category1, parent, false)
                ViewHolder(view, 1)
            }
            2 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.card_popular_category2, parent, false)
                // Minimum height is a third of the parent's measured height; for example, a parent
                // measured at 900px gives 300px. If the parent has not been measured yet, the
                // value is 0 and sets no minimum.
                view.setMinimumHeight(parent.getMeasuredHeight() / 3)
                ViewHolder(view, 2)
            }
            3 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.card_popular_category3, parent, false)
                ViewHolder(view, 3)
            }
            4 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.card_popular_category2, parent, false)
                // Same idea as mode 2, but with half the parent height: a 900px parent gives a
                // 450px minimum.
                view.setMinimumHeight(parent.getMeasuredHeight() / 2)
                ViewHolder(view, 4)
            }
            5 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.card_popular_category2, parent, false)
                ViewHolder(view, 5)
            }
            6 -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.card_popular_category2, parent, false)
                ViewHolder(view, 6)
            }
            else -> {
                val view: View = LayoutInflater.from(context).inflate(R.layout.card_popular_category2, parent, false)
                ViewHolder(view,0)
            }
        }
    }

    /**
     * One card per list element. An empty list binds nothing, so no resize listener is ever
     * attached.
     */
    override fun getItemCount(): Int {
        //getting the size of the list
        return list.size
    }

    /**
     * Ignores position: every item gets the same type, which is view for 1 to 6 and 0 for anything
     * else. All holders in the adapter can therefore be recycled between any positions.
     */
    override fun getItemViewType(position: Int): Int {
        return when (view) {
            1 -> {
                1
            }
            2 -> {
                2
            }
            3 -> {
                3
            }
            4 -> {
                4
            }
            5 -> {
                5
            }
            6 -> {
                6
            }
            else -> {
                0
            }
        }
    }

    /**
     * Branches on the adapter's view field, not on the holder. This works because every holder was
     * created with a type equal to view, so the binding used here is the non-null one. For a mode
     * outside 1 to 6, no branch runs and the card stays unfilled.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(view==1){
            holder.binding1!!.text.setText(list[position].name)
            // A non-empty file value is loaded center-cropped; an absent or empty one falls back
            // to the default image.
            if(BaseUtils.nullCheckerStr(list[position].file).length>0){
                UiUtils.loadImageWithCenterCrop(holder.binding1!!.imageViewbanner,list[position].file)
            } else {
                UiUtils.loadDefaultImage(holder.binding1!!.imageViewbanner)
            }
            // The lambda captures the position at bind time; mode 1 clicks are handled as
            // categories.
            holder.binding1!!.root.setOnClickListener { rootClick(position,false) }
        } else if(view==2){
            holder.binding2!!.text.setText(list[position].name)
            if(BaseUtils.nullCheckerStr(list[position].file).length>0){
                UiUtils.loadImageWithCenterCrop(holder.binding2!!.imageViewbanner,list[position].file)
            } else {
                UiUtils.loadDefaultImage(holder.binding2!!.imageViewbanner)
            }
            // The offer strip is hidden when the offer is empty or exactly "NA", and shown with
            // its text otherwise. Both branches set visibility, so a recycled holder never keeps
            // the previous item's state.
            if(BaseUtils.nullCheckerStr(list[position].offer).length==0 || list[position].offer.equals("NA")){
                holder.binding2!!.offerLinear.setVisibility(View.GONE)
            } else {
                holder.binding2!!.offerLinear.setVisibility(View.VISIBLE)
                holder.binding2!!.offer.setText(list[position].offer)
            }
            holder.binding2!!.root.setOnClickListener { rootClick(position,false) }
            // Fresh MATCH_PARENT params replace mainRelative's params on every bind, with margins
            // in pixels. Positions 0 to 2 get a 1px top margin, and position 0 plus every multiple
            // of 3 gets a 1px left margin. All positions get 1px right and bottom margins. Trace:
            // 0 gives 1,1,1,1; 1 and 2 give 0,1,1,1; 3 gives 1,0,1,1; 4 and 5 give 0,0,1,1. The
            // three remainders cover every position past 2.
            if (position == 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position == 1) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position == 2) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 3 == 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 3 == 2){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 3 == 1){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            // Runs only when binding the last item of a list longer than three. getHeight is still
            // 0 before layout, so the height is read in a global-layout callback.
            if (position == list.size - 1) {
                if(list.size>3){
                    val viewTreeObserver: ViewTreeObserver = holder.binding2!!.mainRelative.getViewTreeObserver()
                    // The listener removes itself on its first pass, so each bind of the last
                    // position resizes the list once.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            holder.binding2!!.mainRelative.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            // The home fragment's popular view is set to twice one card's height;
                            // for example, a 240px card makes it 480px. With three or fewer items,
                            // its height is left as is.
                            val layoutParams: ViewGroup.LayoutParams = homeFragment.binding.popular.getLayoutParams()
                            layoutParams.height = holder.binding2!!.mainRelative.getHeight() * 2
                            homeFragment.binding.popular.setLayoutParams(layoutParams)
                        }
                    })
                }
            }
        } else if(view==3){
            holder.binding3!!.text.setText(list[position].name)
            if(BaseUtils.nullCheckerStr(list[position].file).length>0){
                UiUtils.loadImageWithCenterCrop(holder.binding3!!.imageViewbanner,list[position].file)
            } else {
                UiUtils.loadDefaultImage(holder.binding3!!.imageViewbanner)
            }
            holder.binding3!!.root.setOnClickListener { rootClick(position,false) }
        } else if(view==4){
            holder.binding2!!.text.setText(list[position].name)
            if(BaseUtils.nullCheckerStr(list[position].file).length>0){
                UiUtils.loadImageWithCenterCrop(holder.binding2!!.imageViewbanner,list[position].file)
            } else {
                UiUtils.loadDefaultImage(holder.binding2!!.imageViewbanner)
            }
            if(BaseUtils.nullCheckerStr(list[position].offer).length==0 || list[position].offer.equals("NA")){
                holder.binding2!!.offerLinear.setVisibility(View.GONE)
            } else {
                holder.binding2!!.offerLinear.setVisibility(View.VISIBLE)
                holder.binding2!!.offer.setText(list[position].offer)
            }
            holder.binding2!!.root.setOnClickListener { rootClick(position,false) }
            // Trace: 0 gives 1,1,1,1; 1 gives 0,1,1,1; even positions from 2 give 1,0,1,1; odd
            // positions from 3 give 0,0,1,1. Only positions 0 and 1 get a top margin, and even
            // positions get a left margin.
            if (position == 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position == 1) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 2 == 0){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 2 == 1){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
        } else if(view==5){
            holder.binding2!!.text.setText(list[position].name)
            if(BaseUtils.nullCheckerStr(list[position].file).length>0){
                UiUtils.loadImageWithCenterCrop(holder.binding2!!.imageViewbanner,list[position].file)
            } else {
                UiUtils.loadDefaultImage(holder.binding2!!.imageViewbanner)
            }
            if(BaseUtils.nullCheckerStr(list[position].offer).length==0 || list[position].offer.equals("NA")){
                holder.binding2!!.offerLinear.setVisibility(View.GONE)
            } else {
                holder.binding2!!.offerLinear.setVisibility(View.VISIBLE)
                holder.binding2!!.offer.setText(list[position].offer)
            }
            holder.binding2!!.root.setOnClickListener { rootClick(position,true) }
            if (position == 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position == 1) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position == 2) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 3 == 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 3 == 2){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 3 == 1){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            if (position == list.size - 1) {
                if(list.size>3){
                    val viewTreeObserver: ViewTreeObserver = holder.binding2!!.mainRelative.getViewTreeObserver()
                    // Like mode 2's listener, it removes itself on its first call. It then sets
                    // brandRecycler's height to twice the laid-out card height, for example 2 ×
                    // 200px = 400px.
                    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            holder.binding2!!.mainRelative.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                            val layoutParams: ViewGroup.LayoutParams = homeFragment.binding.brandRecycler.getLayoutParams()
                            layoutParams.height = holder.binding2!!.mainRelative.getHeight() * 2
                            homeFragment.binding.brandRecycler.setLayoutParams(layoutParams)
                        }
                    })
                }
            }
        } else if(view==6){
            holder.binding2!!.text.setText(list[position].name)
            if(BaseUtils.nullCheckerStr(list[position].file).length>0){
                UiUtils.loadImageWithCenterCrop(holder.binding2!!.imageViewbanner,list[position].file)
            } else {
                UiUtils.loadDefaultImage(holder.binding2!!.imageViewbanner)
            }
            if(BaseUtils.nullCheckerStr(list[position].offer).length==0 || list[position].offer.equals("NA")){
                holder.binding2!!.offerLinear.setVisibility(View.GONE)
            } else {
                holder.binding2!!.offerLinear.setVisibility(View.VISIBLE)
                holder.binding2!!.offer.setText(list[position].offer)
            }
            holder.binding2!!.root.setOnClickListener { rootClick(position,true) }
            if (position == 0) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position == 1) {
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 1, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 2 == 0){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(1, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
            else if (position % 2 == 1){
                val params = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                params.setMargins(0, 0, 1, 1)
                holder.binding2!!.mainRelative.setLayoutParams(params)
            }
        }
    }

    /**
     * Exactly one binding is non-null, chosen by type. Type 1 fills binding1, type 3 fills
     * binding3, and every other value fills binding2. onBindViewHolder's !! on the mode's binding
     * relies on this type matching the adapter's view.
     */
    inner class ViewHolder(view: View, type: Int) :
        RecyclerView.ViewHolder(view) {
        //the values of the list item card will be initialized here
        var binding1: CardPopularCategory1Binding? = null
        var binding2: CardPopularCategory2Binding? = null
        var binding3: CardPopularCategory3Binding? = null
        init {
            when (type) {
                1 -> {
                    binding1= CardPopularCategory1Binding.bind(view);
                }
                2 -> {
                    binding2= CardPopularCategory2Binding.bind(view);
                }
                3 -> {
                    binding3= CardPopularCategory3Binding.bind(view);
                }
                4 -> {
                    binding2= CardPopularCategory2Binding.bind(view);
                }
                5 -> {
                    binding2= CardPopularCategory2Binding.bind(view);
                }
                6 -> {
                    binding2= CardPopularCategory2Binding.bind(view);
                }
                else -> {
                    binding2= CardPopularCategory2Binding.bind(view);
                }
            }
        }
    }

    /**
     * Every branch sends cname, is_come false, cid from the item's id and s_c_id 0; only the page
     * string differs. The !! on id throws for an item without one. Brands get "load_brand_p",
     * categories with a subcategory count of 0 get "load_category_p", and all other categories get
     * "load_subcategory_list".
     */
    private fun rootClick(position: Int, isBrand: Boolean){
        if (isBrand) {
            val bundle= Bundle();
            bundle.putString("cname",list[position].name);
            bundle.putBoolean("is_come",false);
            bundle.putString("page","load_brand_p");
            bundle.putInt("cid",list[position].id!!);
            bundle.putInt("s_c_id",0);
            dashBoardActivity.addFragment(ProductListFragment(),bundle,-1,-1);
        } else {
            // A null subcategory count takes the same route as a non-zero one. For example, a
            // count of 5 or null both open "load_subcategory_list", and only 0 opens
            // "load_category_p".
            if(list[position].subcategory_count!=null){
                if(list[position].subcategory_count==0){
                    val bundle= Bundle();
                    bundle.putString("cname",list[position].name);
                    bundle.putBoolean("is_come",false);
                    bundle.putString("page","load_category_p");
                    bundle.putInt("cid",list[position].id!!);
                    bundle.putInt("s_c_id",0);
                    dashBoardActivity.addFragment(ProductListFragment(),bundle,-1,-1);
                } else {
                    val bundle= Bundle();
                    bundle.putString("cname",list[position].name);
                    bundle.putBoolean("is_come",false);
                    bundle.putString("page","load_subcategory_list");
                    bundle.putInt("cid",list[position].id!!);
                    bundle.putInt("s_c_id",0);
                    dashBoardActivity.addFragment(ProductListFragment(),bundle,-1,-1);
                }
            } else {
                // Reached when subcategory_count is null; the Bundle matches the non-zero-count
                // branch exactly.
                val bundle= Bundle();
                bundle.putString("cname",list[position].name);
                bundle.putBoolean("is_come",false);
                bundle.putString("page","load_subcategory_list");
                bundle.putInt("cid",list[position].id!!);
                bundle.putInt("s_c_id",0);
                dashBoardActivity.addFragment(ProductListFragment(),bundle,-1,-1);
            }
        }

    }
}
