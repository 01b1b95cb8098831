package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * order_id is read from the top level; a number arrives as its text.
 */
class PlaceOrderResponse : Serializable {

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("order_id")
    var order_id: String? = null

}
