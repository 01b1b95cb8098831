/*
 * Lists the quantity choices of a product inside a dialog, each row showing the quantity with its
 * unit name and the price. When an offer exists, the regular price is struck through in red beside
 * the offer price. Tapping a row hands the choice's id and position to the caller's
 * OnClickListener and then closes the dialog, so the dialog serves a single pick.
 */
package com.calvato.evvaniya.adapter

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardQuantityProducts2Binding
import com.calvato.evvaniya.interface_.OnClickListener
import com.calvato.evvaniya.responses.Quantities
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils

class DialogProductQuantityAdapter(
    private var dialog: Dialog, private var onClickListener: OnClickListener,
    var context: Context, var list: ArrayList<Quantities>?,
) :
    RecyclerView.Adapter<DialogProductQuantityAdapter.ViewHolder>() {

    lateinit var sharedHelper: SharedHelper

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardQuantityProducts2Binding = CardQuantityProducts2Binding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        sharedHelper = SharedHelper(context)
        val view = LayoutInflater.from(context).inflate(R.layout.card_quantity_products2, parent, false)
        return ViewHolder(view)
    }

    /**
     * The list must be non-null while the adapter is attached, or this count throws.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // product_unit must be non-null; with quantity 500 and a unit named g, the label reads 500
        // g.
        val qty = list!![position].quantity + " " + list!![position].product_unit!!.name
        val price = Constants.Common.CURRENCY + list!![position].amount
        // An offer price that formats to "0.00" means no offer, so only the regular price is
        // shown, in black and not struck through, whatever the recycled row showed before.
        if (UiUtils.formattedValues(list!![position].offer_price) == "0.00") {
            holder.binding.qty1.visibility = View.GONE
            holder.binding.qty.setTextColor(context.getColor(R.color.black))
            holder.binding.qty.paintFlags = holder.binding.qty.paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
            holder.binding.unit.text = qty
            holder.binding.qty.text = price
        }else{
            val offerprice=Constants.Common.CURRENCY + list!![position].offer_price
            holder.binding.qty1.visibility = View.VISIBLE
            holder.binding.qty.setTextColor(context.getColor(R.color.red))
            // The or adds the strike-through flag and keeps the row's other paint flags, the
            // mirror of the and with the inverse that clears only that flag in the branch above.
            holder.binding.qty.paintFlags =
                holder.binding.qty.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.unit.text = qty
            holder.binding.qty1.text = offerprice
            holder.binding.qty.text = price
        }

        // position is captured at bind time and id must be non-null; the callback runs before
        // dismiss, so the listener receives the choice while the dialog is still open.
        holder.binding.root.setOnClickListener {
            onClickListener.onClickItem(list!![position].id!!, position)
            dialog.dismiss()
        }
    }
}
