/*
 * Binds each Branches entry to a card_branch row and sends the tapped entry back to
 * BranchActivity.selectBranch. The name and location come from the nested branchShop, and the logo
 * comes from the entry itself. The adapter holds the list by reference, so changes to it appear
 * only after a notify call.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.BranchActivity
import com.calvato.evvaniya.databinding.CardBranchBinding
import com.calvato.evvaniya.responses.Branches
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Branch rows of BranchActivity (logo, name, location and pincode); a tap picks the branch.
 */
class BranchListAdapter(
    var activity: BranchActivity,
    var context: Context,
    var list: ArrayList<Branches>
) : RecyclerView.Adapter<BranchListAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardBranchBinding = CardBranchBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_branch, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val shop = list[position].branchShop
        holder.binding.name.text = BaseUtils.nullCheckerStr(shop?.name)
        // Null or empty parts are dropped before the join. A location A with a null pincode shows
        // just A, and both present show A - B.
        holder.binding.location.text = listOf(shop?.location, shop?.pincode)
            .filter { !it.isNullOrEmpty() }.joinToString(" - ")
        if (!list[position].logo.isNullOrEmpty()) UiUtils.loadImage(holder.binding.logo, list[position].logo)
        // adapterPosition is read when the tap happens instead of capturing position. This way the
        // chosen entry matches the row's current place in the list.
        holder.binding.root.setOnClickListener { activity.selectBranch(list[holder.adapterPosition]) }
    }
}
