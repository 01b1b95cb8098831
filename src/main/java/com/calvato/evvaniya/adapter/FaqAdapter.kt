/*
 * Shows a product's FAQ entries as collapsible rows. Each card is tinted with the stored primary
 * color and shows the question with an arrow at its end, while the answer stays hidden until the
 * question is tapped. Each tap flips the answer between shown and hidden and swaps the arrow to
 * match.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.fragment.ProductViewFragment
import com.calvato.evvaniya.responses.Faq
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.UiUtils

class FaqAdapter(
    var fragment: ProductViewFragment,
    var context: Context,
    var list: ArrayList<Faq>?
    )
    : RecyclerView.Adapter<FaqAdapter.ViewHolder>() {

    lateinit var productViewFragment: ProductViewFragment

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cardView: CardView = view.findViewById(R.id.faq_cardview)
        var question: TextView = view.findViewById(R.id.question)
        var answer: TextView = view.findViewById(R.id.answer)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        productViewFragment=fragment
        val view = LayoutInflater.from(context).inflate(R.layout.card_faq, parent, false)
        return ViewHolder(view)
    }

    /**
     * The list must be non-null whenever the count is asked for, or this throws.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // A new SharedHelper is built on every bind to read the primary color for the card
        // background.
        UiUtils.cardViewBgColor(holder.cardView,SharedHelper(context).primaryColor, null)
        holder.question.text=list!![position].question
        holder.answer.text=list!![position].answer
        // Open or closed state lives only in the answer's visibility, not in the data, so every
        // bind starts closed. The arrow points up when open and down when closed.
        holder.answer.visibility = View.GONE
        UiUtils.textviewImgDrawable(holder.question, R.drawable.ic_baseline_arrow_drop_down_24, "end")
        // The listener reads the answer's current visibility at click time, so repeated taps
        // alternate with no stored flag, and the arrow and the visibility always change together
        // in the same branch.
        holder.question.setOnClickListener {
            if (holder.answer.visibility == View.GONE) {
                UiUtils.textviewImgDrawable(
                    holder.question,
                    R.drawable.ic_baseline_arrow_drop_up_24, "end"
                )
                holder.answer.visibility = View.VISIBLE
            } else {
                UiUtils.textviewImgDrawable(
                    holder.question,
                    R.drawable.ic_baseline_arrow_drop_down_24, "end"
                )
                holder.answer.visibility = View.GONE
            }
        }
    }

}
