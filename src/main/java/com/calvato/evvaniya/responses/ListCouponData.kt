package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * type 1 is a fixed amount and type 2 a percentage of the order; expires_on is yyyy-MM-dd.
 */
class ListCouponData : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("type")
    var type: Int? = null

    @SerializedName("value")
    var value: String? = null

    @SerializedName("expires_on")
    var expires_on: String? = null

    @SerializedName("image")
    var image: String? = null

}
