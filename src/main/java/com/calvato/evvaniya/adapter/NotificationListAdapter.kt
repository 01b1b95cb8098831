/*
 * Binds NotificationData to card_notification rows with title, description, a reformatted creation
 * time and a read dot. getList exposes the same list object the adapter draws from, so a caller
 * that appends to it only needs a notify call. Tapping an unread row calls
 * NotificationFragment.readNotify with the row's id. Read rows get no listener.
 */
package com.calvato.evvaniya.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.calvato.evvaniya.R
import com.calvato.evvaniya.databinding.CardNotificationBinding
import com.calvato.evvaniya.fragment.NotificationFragment
import com.calvato.evvaniya.responses.NotificationData
import com.calvato.evvaniya.session.SharedHelper
import com.calvato.evvaniya.utils.BaseUtils
import com.calvato.evvaniya.utils.UiUtils

/**
 * Notifications, newest first. Unread ones (status 1) carry a dot in the primary colour and are
 * marked read on a tap. It keeps the fragment's list object, which grows as pages load.
 */
class NotificationListAdapter(
    var fragment: NotificationFragment,
    var context: Context,
    private var notificationlist: ArrayList<NotificationData>?
) : RecyclerView.Adapter<NotificationListAdapter.ViewHolder>() {

    /**
     * Returns the held reference itself, not a copy, so callers that add to it change what this
     * adapter shows.
     */
    fun getList(): ArrayList<NotificationData>? {
        return notificationlist
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var binding: CardNotificationBinding = CardNotificationBinding.bind(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.card_notification, parent, false))
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the adapter can be attached before any data arrives.
        return notificationlist?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = notificationlist!![position]
        holder.binding.title.text = BaseUtils.nullCheckerStr(data.title)
        holder.binding.desc.text = BaseUtils.nullCheckerStr(data.description)
        // A null or empty created_at shows a blank date. Otherwise getFormattedDateUtc rewrites
        // the timestamp from the ISO-style pattern, which ends in a literal Z, into a full month
        // name, day, year and 12-hour time.
        holder.binding.date.text = if (data.created_at.isNullOrEmpty()) "" else BaseUtils.getFormattedDateUtc(
            data.created_at!!, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMMM dd yyyy hh:mm aaa"
        )
        if (data.status == 1) {
            holder.binding.dot.visibility = View.VISIBLE
            UiUtils.viewBgTint(holder.binding.dot, SharedHelper(context).primaryColor, null)
            holder.binding.root.setOnClickListener { fragment.readNotify(data.id!!) }
        } else {
            // INVISIBLE instead of GONE keeps the dot's space, so text lines up across read and
            // unread rows.
            holder.binding.dot.visibility = View.INVISIBLE
            // Clearing the listener stops a recycled row from keeping the readNotify listener of
            // an earlier unread item.
            holder.binding.root.setOnClickListener(null)
        }
    }
}
