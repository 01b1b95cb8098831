/*
 * Binds CategoryList entries to card_chip chips for a ProductListFragment. The adapter stores no
 * selection; a chip is highlighted when its id equals the fragment's subcategoryid, so the
 * fragment's state drives the look. A tap on another chip asks the fragment to load that
 * subcategory within its current categoryid, then rebinds every chip.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardChipBinding
import com.calvato.evvaniya.fragment.ProductListFragment
import com.calvato.evvaniya.responses.CategoryList
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils

/**
 * Subcategory strip of a category page. The subcategory whose products are shown is tinted with
 * the primary colour; a tap loads another one.
 */
class SubCategoryAdapter(
    var fragment: ProductListFragment,
    var context: Context,
    var list: ArrayList<CategoryList>
) : RecyclerView.Adapter<SubCategoryAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardChipBinding = CardChipBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_chip, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.text.text = list[position].name
        // The selected chip gets a primary colour fill with white text; the others get a bg_color
        // fill with black text. Both branches set both values because rows are recycled.
        if (list[position].id == fragment.subcategoryid) {
            UiUtils.textViewBgTint(holder.binding.text, SharedHelper(context).primaryColor, null)
            holder.binding.text.setTextColor(Color.WHITE)
        } else {
            UiUtils.textViewBgTint(holder.binding.text, null, R.color.bg_color)
            holder.binding.text.setTextColor(Color.BLACK)
        }
        holder.binding.root.setOnClickListener {
            // Tapping the chip already shown does nothing, so the same products are not requested
            // again.
            if (list[position].id != fragment.subcategoryid) {
                fragment.loadSubCategoryProducts(fragment.categoryid, list[position].id!!)
                // The highlight moves only when a rebind sees a different subcategoryid in the
                // fragment. That is why every chip is rebound after the load request.
                notifyDataSetChanged()
            }
        }
    }
}
