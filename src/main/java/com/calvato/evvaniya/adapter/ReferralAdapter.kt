/*
 * Binds each ReferralData to a card_referral row showing the referred person's name and mobile,
 * the date they joined and the amount earned. Rows are display-only: no click listeners are set.
 * The amount text takes the primary colour from SharedHelper on every bind.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.MyReferralsActivity
import com.calvato.evvaniya.databinding.CardReferralBinding
import com.calvato.evvaniya.responses.ReferralData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Customers who signed up with the user's referral code, when they joined and what it earned.
 */
class ReferralAdapter(
    var activity: MyReferralsActivity,
    var context: Context,
    var list: ArrayList<ReferralData>
) : RecyclerView.Adapter<ReferralAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardReferralBinding = CardReferralBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_referral, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        // Null or empty parts are left out before the join. A name alone shows with no trailing
        // dash, and both parts show as name - mobile.
        holder.binding.name.text = listOf(data.name, data.mobile).filter { !it.isNullOrEmpty() }.joinToString(" - ")
        // Blank for a null or empty created_at. Otherwise the ISO-style timestamp is shown as
        // short month, day and year.
        holder.binding.date.text = if (data.created_at.isNullOrEmpty()) "" else BaseUtils.getFormattedDateUtc(
            data.created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy"
        )
        // The colour is set on each bind from a new SharedHelper read, so every row matches the
        // current primary colour.
        UiUtils.textViewTextColor(holder.binding.amount, SharedHelper(context).primaryColor, null)
        holder.binding.amount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(data.amount)
    }
}
