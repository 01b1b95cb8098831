/*
 * Title, description and image text from the JSON; SharedHelper stores a list of these as JSON
 * under pushNotifyList.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A shop-wide announcement.
 */
class PushNotifyData : Serializable {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("image")
    var image: String? = null

}
