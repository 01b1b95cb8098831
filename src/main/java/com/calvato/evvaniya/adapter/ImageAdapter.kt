/*
 * Shows each image URL in the list as a centre-cropped thumbnail in card_image. A tap loads the
 * same URL into the productImage view of the owning ProductViewFragment. The adapter keeps no
 * selection state, so every thumbnail looks the same whichever image is shown.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardImageBinding
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.utils.UiUtils

/**
 * Thumbnail strip of a product's images; a tap shows that image as the main product picture.
 */
class ImageAdapter(
    var fragment: ProductViewFragment,
    var context: Context,
    var list: List<String>
) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardImageBinding = CardImageBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_image, parent, false))
    }

    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        UiUtils.loadImageWithCenterCrop(holder.binding.img, list[position])
        holder.binding.root.setOnClickListener {
            // The fragment's binding is read through !! on each tap, so the fragment's view
            // binding must still be set while this strip is on screen.
            UiUtils.loadImageWithCenterCrop(fragment.binding!!.productImage, list[position])
        }
    }
}
