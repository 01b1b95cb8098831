/*
 * One notification as Gson decodes it; id and status are nullable Ints, so an absent key reads as
 * null rather than 0.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * status 1 is unread.
 */
class NotificationData : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("status")
    var status: Int? = null

    @SerializedName("created_at")
    var created_at: String? = null

}
