/*
 * Binds one centre-cropped card_small_banner image per Banners entry in a RecyclerView and sends
 * taps to the shared openBanner. These banners therefore follow the same link_type rules as the
 * main slider. The list is kept by reference, and its size is the item count.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardSmallBannerBinding
import com.calvato.evvaniya.fragment.HomeFragment
import com.calvato.evvaniya.responses.Banners
import com.calvato.evvaniya.utils.UiUtils

/**
 * The horizontal strip of "smallhomebanner" banners on the home screen; a tap opens the link.
 */
class HomeSmallBannerAdaper(
    var fragment: HomeFragment,
    var context: Context,
    var list: ArrayList<Banners>
) : RecyclerView.Adapter<HomeSmallBannerAdaper.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardSmallBannerBinding = CardSmallBannerBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_small_banner, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        UiUtils.loadImageWithCenterCrop(holder.binding.banner, list[position].file)
        // position is the value captured when this row was bound. The activity is read from the
        // fragment only when the tap happens.
        holder.binding.root.setOnClickListener { openBanner(fragment.dashBoardActivity, list[position]) }
    }
}
