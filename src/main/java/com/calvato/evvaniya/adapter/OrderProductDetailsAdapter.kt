/*
 * Reuses the card_cartlist row to show each Order line of a placed order, with the stepper and
 * delete controls hidden. Each row shows the brand and product name, the first image, the pack
 * size, unit price times quantity, the line total, any saving, and a category header. The header
 * appears only on the first row of each run of equal category names, so the list order decides the
 * grouping. ccount is printed as given and is never counted here.
 */
package com.calvato.evvaniya.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardCartlistBinding
import com.calvato.evvaniya.fragment.OrderDetailFragment
import com.calvato.evvaniya.responses.Order
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils

/**
 * Read-only lines of an order on the cart row layout without its stepper. The list arrives sorted
 * by category with ccount set, so a header shows where the category changes.
 */
class OrderProductDetailsAdapter(
    var fragment: OrderDetailFragment,
    var context: Context,
    var list: ArrayList<Order>?
) : RecyclerView.Adapter<OrderProductDetailsAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardCartlistBinding = CardCartlistBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_cartlist, parent, false))
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list!![position]
        val product = item.product!!
        // All four controls are hidden on every bind because the layout is shared with the
        // editable cart list.
        holder.binding.plus.visibility = View.GONE
        holder.binding.minus.visibility = View.GONE
        holder.binding.qty.visibility = View.GONE
        holder.binding.delete.visibility = View.GONE

        // The brand prefix needs both a non-zero brand_id and a non-empty brand name. With brand A
        // and product P the text is "A - P"; otherwise it is just P.
        holder.binding.text.text = if (product.brand_id != 0 && product.brand.name.isNotEmpty())
            product.brand.name + " - " + product.name else "${product.name}"
        // With no files the default image is loaded explicitly, so a recycled row does not keep
        // the previous product's picture.
        if (!product.files.isNullOrEmpty()) {
            UiUtils.loadImageWithCenterCrop(holder.binding.imageViewbanner, product.files!![0])
        } else {
            UiUtils.loadDefaultImage(holder.binding.imageViewbanner)
        }
        // A null quantities or unit name appears as the text null, because string concatenation
        // renders null that way.
        holder.binding.details1.text = "(" + item.quantities?.quantity + " " + item.quantities?.product_unit?.name + ")"
        // For quantity 2 and an amount formatted as 50.00, this reads 2X followed by the currency
        // and 50.00.
        holder.binding.details2.text = "${item.quantity}X " + Constants.Common.CURRENCY + UiUtils.formattedValues(item.amount)
        holder.binding.details3.text = Constants.Common.CURRENCY + UiUtils.formattedValues(item.total)

        // The saving badge is compared on the formatted text, so any save_value that formats to
        // exactly 0.00 hides it.
        if (UiUtils.formattedValues(item.save_value) != "0.00") {
            holder.binding.offer.visibility = View.VISIBLE
            UiUtils.textViewBgTint(holder.binding.offer, SharedHelper(context).primaryColor, null)
            holder.binding.offer.text = "${Constants.Common.CURRENCY}${item.save_value} ${context.getString(R.string.saved)}"
        } else {
            holder.binding.offer.visibility = View.GONE
        }

        val category = product.category!!
        holder.binding.category.text = category.name
        holder.binding.count.text = "${category.ccount} " +
                context.getString(if (category.ccount == 1) R.string.item else R.string.items)
        // Compares with the previous row's category name. With names A, A, B the header shows on
        // rows 0 and 2 only. Row 0 always shows it.
        holder.binding.linearCat.visibility =
            if (position != 0 && list!![position - 1].product!!.category!!.name == category.name) View.GONE else View.VISIBLE
    }
}
