/*
 * Binds WishlistData rows to card_wishlist cards, each showing a title, the first image, the first
 * quantity's size and price, and opening a product page on tap. The RecyclerView sizes the list
 * through getItemCount, creates holders in onCreateViewHolder and fills them in onBindViewHolder.
 * list is shared with the fragment that edits it.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardWishlistBinding
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.fragment.WishlistFragment
import com.calvato.evvaniya.responses.WishlistData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Wishlist products with their first pack and price. The fragment removes rows from list after a
 * swipe delete; a tap opens the product page.
 */
class WishlistAdapter(
    var fragment: WishlistFragment,
    var context: Context,
    var list: ArrayList<WishlistData>?
) : RecyclerView.Adapter<WishlistAdapter.ViewHolder>() {

    /**
     * Binds card_wishlist once per holder, so onBindViewHolder reuses the typed views instead of
     * searching for them on every bind.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardWishlistBinding = CardWishlistBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflates against parent so the card gets its layout params, but leaves attaching to the
        // RecyclerView.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_wishlist, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so no row is bound until list is set.
        return list?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A row without a product returns before any view is set.
        val product = list!![position].product ?: return
        // The brand prefix appears only when brand_id is non-zero and the brand name is not empty:
        // brand_id 3, brand "Acme" and name "Soap" give "Acme - Soap", while brand_id 0 gives
        // "Soap".
        holder.binding.text.text = if (product.brand_id != 0 && product.brand.name.isNotEmpty())
            product.brand.name + " - " + product.name else product.name
        if (!product.files.isNullOrEmpty()) {
            UiUtils.loadImageWithCenterCrop(holder.binding.imageViewbanner, product.files!![0])
        } else {
            UiUtils.loadDefaultImage(holder.binding.imageViewbanner)
        }
        // Only the first quantity is shown; a null or empty quantities list leaves details and
        // price1 blank.
        val quantity = product.quantities?.firstOrNull()
        // trim drops the separating space when one part comes back empty, so "500 " becomes "500".
        holder.binding.details.text = if (quantity == null) "" else
            (BaseUtils.nullCheckerStr(quantity.quantity) + " " + BaseUtils.nullCheckerStr(quantity.product_unit?.name)).trim()
        // An offer price other than 0.00 is shown with the full amount struck through beside it.
        if (quantity != null && UiUtils.formattedValues(quantity.offer_price) != "0.00") {
            holder.binding.price1.text = Constants.Common.CURRENCY + UiUtils.formattedValues(quantity.offer_price)
            holder.binding.price2.text = Constants.Common.CURRENCY + UiUtils.formattedValues(quantity.amount)
            // The strike flag is added with or so the other paint flags stay. It is not cleared
            // for recycled rows, but price2 is hidden whenever this branch is skipped.
            holder.binding.price2.paintFlags = holder.binding.price2.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            holder.binding.price2.visibility = View.VISIBLE
        } else {
            holder.binding.price1.text = if (quantity == null) "" else Constants.Common.CURRENCY + UiUtils.formattedValues(quantity.amount)
            holder.binding.price2.visibility = View.GONE
        }
        // The listener captures this bind's product, and rebinding the holder replaces it.
        // fragment.dashBoardActivity must be set when the card is tapped.
        holder.binding.root.setOnClickListener {
            val bundle = Bundle()
            bundle.putSerializable("key", product)
            fragment.dashBoardActivity!!.addFragment(ProductViewFragment(), bundle, -1, -1)
        }
    }
}
