/*
 * Builds the app's dialogs and local notifications on top of the Android and AppCompat builders.
 * The loader pair keeps one Dialog and the Context it was built with in object-wide fields, so
 * every screen shares the same slot and the last showLoader from a different screen replaces the
 * earlier one. The enquiry dialog checks its fields, then shows the loader and observes the
 * dashboard ViewModel's LiveData, and it closes only on a success reply. The picture chooser hands
 * off to BaseUtils for permissions, camera and gallery. showNotify builds its channel, custom
 * views and tap intent again on every post.
 */
package com.calvato.evvaniya.utils

import android.app.Activity
import android.app.Dialog
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.RemoteViews
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.CheckoutActivity
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.adapter.DialogProductQuantityAdapter
import com.calvato.evvaniya.interface_.DialogCallBack
import com.calvato.evvaniya.interface_.OnClickListener
import com.calvato.evvaniya.responses.Quantities
import com.calvato.evvaniya.session.SharedHelper

/**
 * Dialogs shared by the screens. One loader is kept: a second showLoader on the same screen
 * reuses the showing one, and dismissLoader is safe when nothing shows.
 */
object DialogUtils {

    /**
     * Held across screens and cleared by dismissLoader before any new loader is built, so at most
     * one loader is tracked at a time.
     */
    private var loader: Dialog? = null
    /**
     * The Context the tracked loader was built with; it is null whenever no loader is tracked.
     */
    private var loaderOwner: Context? = null
    /**
     * Used both to create the channel and to post every notification in showNotify.
     */
    const val CHANNEL_ID = "shop_updates"

    fun showLoader(context: Context) {
        showLoaderDialog(context, R.layout.dialog_loader)
    }

    fun showCartLoader(context: Context) {
        showLoaderDialog(context, R.layout.dialog_cart_loader)
    }

    private fun showLoaderDialog(context: Context, layout: Int) {
        // The screens are compared by identity. If the same screen asks again while its loader
        // still shows, nothing happens. A different screen, or a loader that was already closed,
        // falls through, and the old loader is dismissed first.
        if (loader?.isShowing == true && loaderOwner === context) return
        dismissLoader()
        // A finishing or destroyed activity gets no loader. The fields stay null after the
        // dismissLoader call above, so a later dismissLoader does nothing.
        if (context is Activity && (context.isFinishing || context.isDestroyed)) return
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.setCancelable(false)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.show()
        // The fields are recorded only after show has returned.
        loader = dialog
        loaderOwner = context
    }

    fun dismissLoader() {
        try {
            loader?.takeIf { it.isShowing }?.dismiss()
        } catch (e: IllegalArgumentException) {
            // the screen's window is already gone
        }
        // The fields are cleared even when dismiss threw, so the next showLoader always builds a
        // fresh dialog and never reuses a dead one.
        loader = null
        loaderOwner = null
    }

    fun showAlertDialog(
        context: Context, title: String, message: String, positive: String, negative: String,
        callBack: DialogCallBack,
    ) {
        // An empty message is passed as null, so the dialog shows only the title. The positive
        // label itself is handed to onPositiveClick, which lets one callback tell which dialog
        // answered.
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message.ifEmpty { null })
            .setPositiveButton(positive) { dialog, _ ->
                dialog.dismiss()
                callBack.onPositiveClick(positive)
            }
            .setNegativeButton(negative) { dialog, _ ->
                dialog.dismiss()
                callBack.onNegativeClick()
            }
            .show()
    }

    /**
     * Sends a product enquiry through the dashboard's ViewModel; a guest also gives a name, email
     * and mobile. The server's message goes to onPositiveClick once it is accepted.
     */
    fun showEnquiryDialog(productId: Int, activity: DashBoardActivity, context: Context, callBack: DialogCallBack) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_enquiry, null)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        val loggedIn = SharedHelper(context).loggedIn
        val desc = view.findViewById<EditText>(R.id.enquiry_desc)
        val name = view.findViewById<EditText>(R.id.enquiry_name)
        val email = view.findViewById<EditText>(R.id.enquiry_email)
        val mobile = view.findViewById<EditText>(R.id.enquiry_mobile)
        val error = view.findViewById<TextView>(R.id.enquiry_error)
        // The guest fields show only when the user is not logged in. The same flag skips their
        // checks below.
        view.findViewById<View>(R.id.enquiry_guest).visibility = if (loggedIn) View.GONE else View.VISIBLE
        view.findViewById<View>(R.id.enquiry_cancel).setOnClickListener {
            dialog.dismiss()
            callBack.onNegativeClick()
        }
        view.findViewById<View>(R.id.enquiry_submit).setOnClickListener {
            // Errors left from an earlier attempt are cleared before the fields are checked again.
            for (input in listOf(desc, name, email, mobile)) input.error = null
            val field = when {
                desc.text.trim().isEmpty() -> desc to R.string.dlg_please_enter_enquiry
                loggedIn -> null
                name.text.trim().isEmpty() -> name to R.string.please_enter_name
                !Patterns.EMAIL_ADDRESS.matcher(email.text.trim()).matches() -> email to R.string.dlg_please_enter_valid_email
                mobile.text.isEmpty() -> mobile to R.string.please_enter_mobile_no
                mobile.text.length != 10 -> mobile to R.string.please_enter_valid_mobile_no
                else -> null
            }
            if (field != null) {
                field.first.error = context.getString(field.second)
                field.first.requestFocus()
                // The dialog stays open, with focus on the field that failed.
                return@setOnClickListener
            }
            error.visibility = View.GONE
            // The loader shows over the enquiry dialog until a reply arrives.
            showLoader(context)
            // The observer is tied to the dashboard's lifecycle. Name, email and mobile are sent
            // for a logged-in user too, holding whatever the hidden fields contain.
            activity.viewModel.addEnquiry(
                context, productId, desc.text.toString().trim(), name.text.toString().trim(),
                email.text.toString().trim(), mobile.text.toString()
            ).observe(activity) { response ->
                dismissLoader()
                // error == false needs a non-null reply. A reply with an error shows its message
                // inline. A null reply only hides the loader and leaves the dialog open for
                // another submit.
                if (response?.error == false) {
                    dialog.dismiss()
                    callBack.onPositiveClick(response.message ?: context.getString(R.string.dlg_enquiry_sent))
                } else if (response != null) {
                    error.text = response.message
                    error.visibility = View.VISIBLE
                }
            }
        }
        dialog.show()
    }

    /**
     * Pack sizes of a product; the adapter reports the chosen one and closes the dialog.
     */
    fun showQuantityDialog(context: Context, title: String, quantities: ArrayList<Quantities>?, listener: OnClickListener) {
        val view = LayoutInflater.from(context).inflate(R.layout.dialog_quantity, null)
        val dialog = AlertDialog.Builder(context).setView(view).create()
        view.findViewById<TextView>(R.id.quantity_title).text = title
        val list = view.findViewById<RecyclerView>(R.id.quantity_list)
        list.layoutManager = LinearLayoutManager(context)
        // A null list becomes an empty one, so the dialog still opens, with no rows.
        list.adapter = DialogProductQuantityAdapter(dialog, listener, context, quantities ?: ArrayList())
        dialog.show()
    }

    /**
     * Camera or gallery for an attachment; without the permission it is asked first
     * (201 camera, 202 gallery) and CheckoutActivity opens the source once granted.
     */
    fun showPictureDialog(activity: CheckoutActivity) {
        val items = arrayOf(activity.getString(R.string.dlg_take_photo), activity.getString(R.string.dlg_choose_gallery))
        AlertDialog.Builder(activity)
            .setTitle(R.string.dlg_select_picture)
            .setItems(items) { dialog, which ->
                dialog.dismiss()
                // Item 0 is the camera and item 1 is the gallery.
                val type = if (which == 0) "camera" else "gallery"
                // Each tap leads to either the permission request or the launch of the source,
                // never both.
                if (!BaseUtils.isPermissionsEnabled(activity, type)) BaseUtils.permissionsEnableRequest(activity, type)
                else if (which == 0) BaseUtils.openCamera(activity)
                else BaseUtils.openGallery(activity)
            }
            .setNegativeButton(R.string.cancel, null)
            .show()
    }

    /**
     * Posts a local notification: 2 order placed, 3 items waiting in the cart, 4 logged in.
     */
    fun showNotify(type: Int, context: Context) {
        // Any other type returns before the channel or a notification is touched.
        val texts = when (type) {
            2 -> R.string.dlg_notify_order_title to R.string.dlg_notify_order_text
            3 -> R.string.dlg_notify_cart_title to R.string.dlg_notify_cart_text
            4 -> R.string.dlg_notify_login_title to R.string.dlg_notify_login_text
            else -> return
        }
        val title = context.getString(texts.first)
        val text = context.getString(texts.second)
        val manager = NotificationManagerCompat.from(context)
        // This runs on every post. Creating a channel whose id already exists reuses that channel
        // and does not add a second one.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(context.getString(R.string.dlg_notify_channel)).build()
        )
        // The collapsed and expanded layouts carry the same title and text.
        // DecoratedCustomViewStyle keeps the system header around them.
        val collapsed = RemoteViews(context.packageName, R.layout.notification_collapsed)
        collapsed.setTextViewText(R.id.collapsed_notification_title, title)
        collapsed.setTextViewText(R.id.collapsed_notification_info, text)
        val expanded = RemoteViews(context.packageName, R.layout.notification_expanded)
        expanded.setTextViewText(R.id.expanded_notification_title, title)
        expanded.setTextViewText(R.id.expanded_notification_info, text)
        expanded.setImageViewResource(R.id.image_view_expanded, R.mipmap.ic_launcher)
        // The type doubles as the request code, so each type keeps its own tap intent.
        // FLAG_IMMUTABLE is set because newer Android versions require a mutability flag on a
        // PendingIntent.
        val open = PendingIntent.getActivity(
            context, type, Intent(context, DashBoardActivity::class.java),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsed)
            .setCustomBigContentView(expanded)
            .setContentIntent(open)
            .setAutoCancel(true)
            .build()
        // The type is also the notification id, so a second post of the same type replaces the
        // first. For example, two cart reminders show as one notification.
        manager.notify(type, notification)
    }

    /**
     * The shop's first announcement (stored push-notify list) as a popup.
     */
    fun initialNotify(activity: Activity) {
        val list = SharedHelper(activity).pushNotifyList
        // With an empty list or a finishing activity, the method returns without building a
        // dialog.
        if (list.isEmpty() || activity.isFinishing) return
        val item = list[0]
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_notify, null)
        val dialog = AlertDialog.Builder(activity).setView(view).create()
        view.findViewById<TextView>(R.id.notify_title).text = item.title
        view.findViewById<TextView>(R.id.notify_description).text =
            HtmlCompat.fromHtml(item.description ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT)
        val image = view.findViewById<ImageView>(R.id.notify_image)
        // With no image URL the image view is removed. Otherwise Glide fills it and shows no_image
        // while it loads.
        if (item.image.isNullOrEmpty()) image.visibility = View.GONE
        else Glide.with(activity).load(item.image).placeholder(R.drawable.no_image).into(image)
        view.findViewById<View>(R.id.notify_close).setOnClickListener { dialog.dismiss() }
        dialog.show()
        // This is called after show, once the window exists, to widen the popup to the full screen
        // width.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
