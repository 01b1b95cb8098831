/*
 * Shows the slot strings as card_chip chips and keeps the chosen slot in
 * CheckoutActivity.deliveryslot instead of in the adapter. Highlighting compares each slot's text
 * with that field. A tap stores the tapped text and rebinds every chip, which clears the old
 * highlight.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.databinding.CardChipBinding
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils

/**
 * Delivery time slots of the chosen day. A new day's list starts with no slot chosen; the tapped
 * slot is tinted with the primary colour and becomes CheckoutActivity.deliveryslot.
 */
class TimeAdapter(
    var activity: CheckoutActivity,
    var context: Context,
    var list: ArrayList<String>?
) : RecyclerView.Adapter<TimeAdapter.ViewHolder>() {

    init {
        // Runs at construction, before any bind, so no chip matches and none is highlighted until
        // a tap.
        activity.deliveryslot = ""
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardChipBinding = CardChipBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_chip, parent, false))
    }

    override fun getItemCount(): Int {
        // A null slot list shows no chips.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val slot = list!![position]
        holder.binding.text.text = slot
        // Matching is by text, so two identical slot strings would both be highlighted.
        if (slot == activity.deliveryslot) {
            UiUtils.textViewBgTint(holder.binding.text, SharedHelper(context).primaryColor, null)
            holder.binding.text.setTextColor(Color.WHITE)
        } else {
            UiUtils.textViewBgTint(holder.binding.text, null, R.color.bg_color)
            holder.binding.text.setTextColor(Color.BLACK)
        }
        holder.binding.root.setOnClickListener {
            activity.deliveryslot = slot
            // Every chip is rebound because both the newly tapped chip and the previously chosen
            // one must redraw.
            notifyDataSetChanged()
        }
    }
}
