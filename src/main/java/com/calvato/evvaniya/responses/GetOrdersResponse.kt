package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Serves the order list, the order search and a single order (one element).
 */
class GetOrdersResponse : Serializable {

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var data: ArrayList<OrderData>? = null

}
