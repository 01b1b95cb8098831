/*
 * Notification list reply. message takes the status key, and data stays null when there is no data
 * array.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class GetNotificationResponse : Serializable {

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var data: ArrayList<NotificationData>? = null

}
