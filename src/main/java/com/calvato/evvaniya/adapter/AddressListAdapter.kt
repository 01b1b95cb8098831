package com.calvato.evvaniya.adapter

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.databinding.CardAddressBinding
import com.calvato.evvaniya.responses.AddressData
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Saved addresses. Type 1 (checkout) keeps one row chosen and copies it into the CheckoutActivity
 * fields the order is sent with; any other type only lists them for the host activity.
 */
class AddressListAdapter(
    var type: Int,
    private var checkoutActivity: CheckoutActivity?,
    private var activity: Activity?,
    var context: Context,
    var list: ArrayList<AddressData>
) : RecyclerView.Adapter<AddressListAdapter.ViewHolder>() {

    init {
        if (type == 1 && list.isNotEmpty()) select(checkoutActivity!!.selectedDeliveryPosition)
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardAddressBinding = CardAddressBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_address, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = list[position]
        holder.binding.name.text = BaseUtils.nullCheckerStr(data.location_name)
        holder.binding.address.text = listOf(data.address, data.land_mark, data.pincode)
            .filter { !it.isNullOrEmpty() }.joinToString(", ")
        if (type == 1) {
            holder.binding.radio.visibility = View.VISIBLE
            UiUtils.radioButtonTint(holder.binding.radio, SharedHelper(context).primaryColor, null)
            holder.binding.radio.isChecked = checkoutActivity!!.selectedDeliveryPosition == position
            holder.binding.root.setOnClickListener {
                select(holder.adapterPosition)
                notifyDataSetChanged()
            }
        } else {
            holder.binding.radio.visibility = View.GONE
        }
    }

    /**
     * The chosen row's id, name, address, landmark and coordinates become the delivery fields.
     */
    private fun select(position: Int) {
        val data = list[position]
        checkoutActivity!!.selectedDeliveryPosition = position
        checkoutActivity!!.deliveryid = data.id.toString()
        checkoutActivity!!.locationname = BaseUtils.nullCheckerStr(data.location_name)
        checkoutActivity!!.address = BaseUtils.nullCheckerStr(data.address)
        checkoutActivity!!.landmark = BaseUtils.nullCheckerStr(data.land_mark)
        checkoutActivity!!.flat = data.location_lat?.toDoubleOrNull() ?: 0.0
        checkoutActivity!!.flng = data.location_long?.toDoubleOrNull() ?: 0.0
    }
}
