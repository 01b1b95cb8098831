/*
 * Lists PinData entries as a pincode and its delivery charge in the shop's currency. A tap only
 * writes the pincode into CheckoutActivity's edtPincode field. Anything that follows is handled by
 * listeners on that field, not here.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.databinding.CardPincodeBinding
import com.calvato.evvaniya.responses.PinData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Serviceable pincodes of the shop. A tap puts the pincode in the checkout's pincode field, whose
 * watcher checks it once it has six characters.
 */
class PincodeAdapter(
    var activity: CheckoutActivity,
    var context: Context,
    var list: ArrayList<PinData>
) : RecyclerView.Adapter<PincodeAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardPincodeBinding = CardPincodeBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_pincode, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.pincode.text = BaseUtils.nullCheckerStr(list[position].pincode)
        // delivery_charge goes through formattedValues and gets the currency symbol in front, like
        // the other price rows in these adapters.
        holder.binding.charge.text = Constants.Common.CURRENCY + UiUtils.formattedValues(list[position].delivery_charge)
        holder.binding.root.setOnClickListener {
            // setText fires the field's text watchers just as typing would. That is how the chosen
            // pincode reaches the checkout logic.
            activity.binding.edtPincode.setText(BaseUtils.nullCheckerStr(list[position].pincode))
        }
    }
}
