/*
 * Checks connectivity and shows a fixed-size dialog when offline. Cancelling the dialog or tapping
 * its close icon checks the network again. If it is back, the dialog is dismissed and the activity
 * is restarted by finishing it and starting a new instance of its own class; otherwise the dialog
 * is shown again.
 */
package com.calvato.evvaniya.utils

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.WindowManager
import android.widget.ImageView
import com.calvato.evvaniya.R

object NetworkUtils {

    /**
     * Returns true only when an active network exists and is connected or connecting.
     */
    fun isNetworkConnected(context: Context?): Boolean {
        val connectivityManager =
            context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        @Suppress("DEPRECATION")
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting
    }

    fun noNetworkDialog(activity: Activity) {
        val builder = AlertDialog.Builder(activity)
        builder.setView(R.layout.popup_no_network)
        val viewContainer = builder.create()
        viewContainer.show()
        viewContainer.setCancelable(true)

        // Restart the activity once connectivity is back, otherwise keep the dialog up
        viewContainer.setOnCancelListener {
            if (isNetworkConnected(activity)) {
                viewContainer.dismiss()
                activity.finish()
                activity.startActivity(Intent(activity, activity.javaClass))
            } else
                viewContainer.show()
        }

        val lp = WindowManager.LayoutParams()
        // Copying the current attributes means only the size changes below. This relies on the
        // window existing after create().
        lp.copyFrom(viewContainer.window?.attributes!!)

        // Layout params take pixels, so the dialog is 500 by 500 pixels on every screen density.
        lp.width = 500
        lp.height = 500
        // Clearing the background drops the default dialog frame, so only the inflated layout is
        // drawn.
        viewContainer.window!!.setBackgroundDrawable(null)
        viewContainer.window!!.attributes = lp

        // The icon can only be found after show() has inflated the dialog's layout.
        val btnClose = viewContainer.findViewById<ImageView>(R.id.btnIvClose)
        btnClose.setOnClickListener {
            if (isNetworkConnected(activity)) {
                viewContainer.dismiss()
                activity.finish()
                activity.startActivity(Intent(activity, activity.javaClass))
            } else
                viewContainer.show()
        }
    }
}
