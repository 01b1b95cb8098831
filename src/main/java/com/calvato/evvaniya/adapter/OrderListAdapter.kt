/*
 * Binds each OrderData to a card_order row and hands the tapped order to OrdersFragment.openOrder.
 * Numeric status codes are mapped to string resources. The total is prefixed with
 * Constants.Common.CURRENCY, and the status text takes the primary colour from SharedHelper.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardOrderBinding
import com.calvato.evvaniya.fragment.OrdersFragment
import com.calvato.evvaniya.responses.OrderData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Rows of the orders list: invoice, date placed, status and total. A tap opens the order.
 */
class OrderListAdapter(var fragment: OrdersFragment, var context: Context, var list: ArrayList<OrderData>) :
    RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardOrderBinding = CardOrderBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_order, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val order = list[position]
        holder.binding.invoice.text = BaseUtils.nullCheckerStr(order.invoice)
        holder.binding.date.text = if (order.created_at != null)
            // A null created_at shows nothing. Otherwise the timestamp is read with the ISO-style
            // pattern ending in a literal Z and shown as full month name, day, year and 12-hour
            // time.
            BaseUtils.getFormattedDateUtc(order.created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd yyyy hh:mm aaa") else ""
        // The currency symbol is joined directly in front of the formatted total, with no space.
        holder.binding.amount.text = Constants.Common.CURRENCY + UiUtils.formattedValues(order.grand_total)
        holder.binding.status.text = context.getString(
            when (BaseUtils.nullCheckerInt(order.status)) {
                2 -> R.string.order_status_cancelled
                4 -> R.string.order_status_accepted
                5 -> R.string.order_status_assigned
                6 -> R.string.order_status_delivered
                else -> R.string.order_status_placed
            }
        )
        UiUtils.textViewTextColor(holder.binding.status, SharedHelper(context).primaryColor, null)
        // adapterPosition is read at tap time, so the opened order matches the row's current place
        // in the list.
        holder.binding.root.setOnClickListener { fragment.openOrder(list[holder.adapterPosition]) }
    }
}
