/*
 * Binds Ingredient entries to the card_addon layout, the same row WhybuyAdapter uses, with the
 * ingredient name as the title. The title colour is read from a new SharedHelper on every bind, so
 * a changed primary colour shows at the next rebind. Text fields go through nullCheckerStr before
 * they are shown, and the image row appears only when the entry has a non-empty file.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardAddonBinding
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.responses.Ingredient
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Ingredients of a product: name in the primary colour, description, and an image when given.
 */
class IngredientAdaper(
    var fragment: ProductViewFragment,
    var context: Context,
    var list: ArrayList<Ingredient>
) : RecyclerView.Adapter<IngredientAdaper.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardAddonBinding = CardAddonBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_addon, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A fresh SharedHelper is built per bind to read primaryColor. The colour is applied on
        // each bind instead of once in the ViewHolder.
        UiUtils.textViewTextColor(holder.binding.title, SharedHelper(context).primaryColor, null)
        holder.binding.title.text = BaseUtils.nullCheckerStr(list[position].name)
        holder.binding.text.text = BaseUtils.nullCheckerStr(list[position].description)
        // Visibility is set in both branches because a recycled row may carry the other state from
        // an earlier item. The emptiness check runs on nullCheckerStr's result, not on file
        // directly.
        if (BaseUtils.nullCheckerStr(list[position].file).isNotEmpty()) {
            holder.binding.img.visibility = View.VISIBLE
            UiUtils.loadImage(holder.binding.img, list[position].file)
        } else {
            holder.binding.img.visibility = View.GONE
        }
    }
}
