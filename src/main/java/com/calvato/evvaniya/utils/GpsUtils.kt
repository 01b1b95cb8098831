/*
 * Checks the device's GPS setting first, and only when it is off asks the Play services settings
 * client about high-accuracy location, answering through OnGpsListener. gpsStatus(true) comes when
 * GPS is already on or the settings check passes. gpsStatus(false) comes only when no resolution
 * dialog can be shown.
 */
package com.calvato.evvaniya.utils

import android.app.Activity
import android.content.IntentSender
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.Priority

/**
 * Reports whether location is on; when it is off, asks Play services to turn it on, and the
 * answer comes back to the activity's onActivityResult as request 106.
 */
class GpsUtils(private val activity: Activity) {

    fun turnGPSOn(onGpsListener: OnGpsListener) {
        if (BaseUtils.isGpsEnabled(activity)) {
            onGpsListener.gpsStatus(true)
            return
        }
        // A high-accuracy request with a 10000 ms interval describes the location settings that
        // the check must find.
        val request = LocationSettingsRequest.Builder()
            .addLocationRequest(LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000).build())
            .setAlwaysShow(true)
            .build()
        // Both listeners are scoped to the activity, so they are dropped once it stops.
        LocationServices.getSettingsClient(activity).checkLocationSettings(request)
            .addOnSuccessListener(activity) { onGpsListener.gpsStatus(true) }
            .addOnFailureListener(activity) { e ->
                if (e is ResolvableApiException) {
                    try {
                        // The listener is not called on this path. The user's answer arrives later
                        // as request 106.
                        e.startResolutionForResult(activity, GPS_REQUEST)
                    } catch (sendEx: IntentSender.SendIntentException) {
                        onGpsListener.gpsStatus(false)
                    }
                } else {
                    onGpsListener.gpsStatus(false)
                }
            }
    }

    interface OnGpsListener {
        fun gpsStatus(isGPSEnable: Boolean)
    }

    companion object {
        const val GPS_REQUEST = 106
    }
}
