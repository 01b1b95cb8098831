/*
 * Gives the home slider one card_home_banner slide per Banners entry and sends taps to openBanner.
 * openBanner either pushes a ProductListFragment with category or subcategory arguments, or
 * fetches one product and pushes a ProductViewFragment. The small banner strip shares openBanner,
 * so both kinds of banner follow the same link rules. Navigation goes through
 * DashBoardActivity.addFragment. The product fetch uses the activity-scoped ViewModel while a
 * loader dialog is shown.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.smarteist.autoimageslider.SliderViewAdapter
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.databinding.CardHomeBannerBinding
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.fragment.ProductListFragment
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.network.ViewModel
import com.calvato.evvaniya.responses.Banners
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.DialogUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Slides of the home banner slider ("home" banners); a tap opens what the banner links to.
 */
class HomeMainBannerAdapter(
    var fragment: HomeFragment,
    var context: Context,
    var list: ArrayList<Banners>
) : SliderViewAdapter<HomeMainBannerAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : SliderViewAdapter.ViewHolder(view) {
        var binding: CardHomeBannerBinding = CardHomeBannerBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_home_banner, parent, false))
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        UiUtils.loadImageWithCenterCrop(holder.binding.banner, list[position].file)
        // The activity is taken from the fragment when the tap happens, not when the slide is
        // bound.
        holder.binding.root.setOnClickListener { openBanner(fragment.dashBoardActivity, list[position]) }
    }
}

/**
 * Opens a banner's link: link_type 1 the products of category link_id, 2 the products of
 * subcategory link_id (in category_id), 3 the product link_id. Other types open nothing.
 */
internal fun openBanner(activity: DashBoardActivity, banner: Banners) {
    // Returns before any bundle is built, so a banner with no link_id does nothing whatever its
    // link_type.
    val linkId = banner.link_id ?: return
    val bundle = Bundle()
    // cname and is_come are set for every type but reach a fragment only for types 1 and 2. Type 3
    // builds its own bundle.
    bundle.putString("cname", activity.getString(R.string.products))
    bundle.putBoolean("is_come", false)
    when (banner.link_type) {
        1 -> {
            bundle.putString("page", "load_category_p")
            bundle.putInt("cid", linkId)
            // s_c_id is filled with 0 here because type 1 names only a category.
            bundle.putInt("s_c_id", 0)
        }
        2 -> {
            bundle.putString("page", "load_subcategory_p")
            // category_id comes from the banner itself, because link_id holds the subcategory for
            // this type.
            bundle.putInt("cid", BaseUtils.nullCheckerInt(banner.category_id))
            bundle.putInt("s_c_id", linkId)
        }
        3 -> {
            DialogUtils.showLoader(activity)
            // ViewModelProvider(activity) returns the activity's existing ViewModel. The LiveData
            // is observed with the activity as owner, so the callback stops once the activity is
            // destroyed.
            ViewModelProvider(activity)[ViewModel::class.java].getProduct(activity, linkId).observe(activity) {
                DialogUtils.dismissLoader()
                // Only a response with error false and at least one product opens the product
                // view, and its first product is passed under "key". An error response shows its
                // message in a snackbar. A null response or an empty product list only dismisses
                // the loader.
                if (it != null && it.error == false && !it.product_data.isNullOrEmpty()) {
                    val productBundle = Bundle()
                    productBundle.putSerializable("key", it.product_data!![0])
                    activity.addFragment(ProductViewFragment(), productBundle, -1, -1)
                } else if (it != null && it.error == true) {
                    UiUtils.showSnack(activity.binding.root, it.message!!)
                }
            }
            // Returns so the ProductListFragment push at the end is skipped for single products.
            return
        }
        else -> return
    }
    // Reached only for link types 1 and 2.
    activity.addFragment(ProductListFragment(), bundle, -1, -1)
}
