/*
 * Shows a list of coupons, each row with a tinted discount label and copy button, a reformatted
 * expiry date, an optional image and a text line built from the coupon's type. Only one row at a
 * time is marked as copied. selectedPosition holds that row's index. A click on Copy writes the
 * coupon name to the clipboard, stores the index and rebinds every row, so the row copied before
 * returns to its Copy state.
 */
package com.calvato.evvaniya.adapter

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CouponsActivity
import com.calvato.evvaniya.databinding.CardCouponlistBinding
import com.calvato.evvaniya.responses.ListCouponData
import com.calvato.evvaniya.session.Constants
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

class CouponListAdapter(
    var activity: CouponsActivity,
    var context: Context,
    var list: ArrayList<ListCouponData>?
) :
    RecyclerView.Adapter<CouponListAdapter.ViewHolder>() {
    private lateinit var couponsActivity: CouponsActivity
    /**
     * -1 means no coupon has been copied yet; it matches no row position, so every row starts with
     * an enabled Copy button.
     */
    private var selectedPosition = -1

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardCouponlistBinding = CardCouponlistBinding.bind(view)
    }

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        couponsActivity = activity
        val view = LayoutInflater.from(context)
            .inflate(R.layout.card_couponlist, parent, false)
        return ViewHolder(view)
    }

    /**
     * The list must be non-null whenever the RecyclerView asks for the count; a null list throws
     * here and in every bind.
     */
    override fun getItemCount(): Int {
        return list!!.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        UiUtils.textViewBgTint(holder.binding.discount, SharedHelper(context).primaryColor, null)
        UiUtils.buttonBgColor(holder.binding.copy, SharedHelper(context).primaryColor, null)
        // expires_on must be non-null and in yyyy-MM-dd form; it is rewritten as a short month
        // name, two-digit day and year, with no space after the comma.
        holder.binding.expdate.text = BaseUtils.getFormattedDate(
            list!![position].expires_on!!, "yyyy-MM-dd", "MMM dd,yyyy"
        )
        if (list!![position].image != null&&list!![position].image!!.isNotEmpty()) {
            UiUtils.loadImage(holder.binding.img, list!![position].image)
        }


        // Type 1 is a fixed amount shown after the currency symbol, and type 2 is a percentage
        // followed by the off string; with value 10 the text ends in the currency plus 10, or in
        // 10% and then off. Any other or null type leaves the text as it was.
        if (list!![position].type != null && list!![position].type == 1) {
            val data =
                list!![position].name + " " + list!![position].description + " " + Constants.Common.CURRENCY + "" + list!![position].value
            holder.binding.text.text = data
        } else if (list!![position].type != null && list!![position].type == 2) {
            val data =
                list!![position].name + " " + list!![position].description + " " + list!![position].value + "% "+
                        context.getString(
                            R.string.off
                        )
            holder.binding.text.text = data
        }
        if (selectedPosition == position) {
            holder.binding.copy.text = context.getString(R.string.copied)
            holder.binding.copy.isEnabled = false
        } else {
            holder.binding.copy.text = context.getString(R.string.copy)
            holder.binding.copy.isEnabled = true

            // The listener is set only on rows that are not copied, because the copied row's
            // button is disabled.
            holder.binding.copy.setOnClickListener {
                val clipboard: ClipboardManager =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clip: ClipData = ClipData.newPlainText("label", list!![position].name.toString())
                clipboard.setPrimaryClip(clip)
                Toast.makeText(
                    context,
                    context.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                )
                    .show()
                selectedPosition = position
                // A full rebind is needed because two rows change at once: the newly copied one
                // and the one that was copied before.
                notifyDataSetChanged()
            }

        }
    }
}
