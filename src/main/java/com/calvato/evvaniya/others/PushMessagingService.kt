/*
 * Turns each incoming push message into a notification with custom collapsed and expanded layouts,
 * and builds the Dashboard intent that a tap fires. Title and body come from the data payload
 * first, then from the notification payload, and last from the app name or an empty text. One
 * time-derived number serves as the PendingIntent request code and as the notification id, so each
 * message gets its own notification and its own pending intent.
 */
package com.calvato.evvaniya.others

import android.app.PendingIntent
import android.content.Intent
import android.widget.RemoteViews
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.bumptech.glide.Glide
import com.calvato.evvaniya.R
import com.calvato.evvaniya.activity.DashBoardActivity
import com.calvato.evvaniya.utils.DialogUtils
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Shows each pushed message in the notification layouts; a tap opens the Dashboard on the page
 * the message names (is_notify, page, key, key1).
 */
class PushMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(message: RemoteMessage) {
        val data = message.data
        val title = data["title"] ?: message.notification?.title ?: getString(R.string.app_name)
        val text = data["body"] ?: message.notification?.body ?: ""
        // A missing or non-numeric key value becomes 0, so "12" gives 12 and "abc" gives 0. The
        // clear-task flags start the Dashboard in a fresh task.
        val open = Intent(this, DashBoardActivity::class.java)
            .putExtra("is_notify", true)
            .putExtra("page", data["page"] ?: "dashboard")
            .putExtra("key", data["key"]?.toIntOrNull() ?: 0)
            .putExtra("key1", data["key1"]?.toIntOrNull() ?: 0)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        // Casting the millisecond clock to Int keeps only its low 32 bits, so the id can be
        // negative. Two messages in the same millisecond share an id, and the later one replaces
        // the earlier.
        val id = System.currentTimeMillis().toInt()
        val collapsed = RemoteViews(packageName, R.layout.notification_collapsed)
        collapsed.setTextViewText(R.id.collapsed_notification_title, title)
        collapsed.setTextViewText(R.id.collapsed_notification_info, text)
        val expanded = RemoteViews(packageName, R.layout.notification_expanded)
        expanded.setTextViewText(R.id.expanded_notification_title, title)
        expanded.setTextViewText(R.id.expanded_notification_info, text)
        // Messages arrive off the main thread, so the image is fetched in place.
        val image = (data["image"] ?: message.notification?.imageUrl?.toString())?.let {
            // Any load failure, a bad URL included, leaves image null, so the launcher icon is
            // shown instead.
            try { Glide.with(this).asBitmap().load(it).submit().get() } catch (e: Exception) { null }
        }
        if (image != null) expanded.setImageViewBitmap(R.id.image_view_expanded, image)
        else expanded.setImageViewResource(R.id.image_view_expanded, R.mipmap.ic_launcher)
        val manager = NotificationManagerCompat.from(this)
        // The channel is created before notify because, on Android 8 and later, a notification
        // posted to a channel that does not exist is not shown.
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(DialogUtils.CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                .setName(getString(R.string.dlg_notify_channel)).build()
        )
        val notification = NotificationCompat.Builder(this, DialogUtils.CHANNEL_ID)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.DecoratedCustomViewStyle())
            .setCustomContentView(collapsed)
            .setCustomBigContentView(expanded)
            .setContentIntent(PendingIntent.getActivity(this, id, open, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT))
            .setAutoCancel(true)
            .build()
        manager.notify(id, notification)
    }
}
