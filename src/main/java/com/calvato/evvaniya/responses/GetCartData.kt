/*
 * Gson model of the cart data object. Each field maps one JSON key and stays null when that key is
 * absent.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Cart rows and totals; money values are strings.
 */
class GetCartData : Serializable {

    /**
     * The cart lines; null, not empty, when the body has no order key.
     */
    @SerializedName("order")
    var order: ArrayList<Order>? = null

    @SerializedName("order_amount")
    var order_amount: String? = null

    @SerializedName("gst")
    var gst: String? = null

    @SerializedName("gst_amount")
    var gst_amount: String? = null

    @SerializedName("delivery_charge")
    var delivery_charge: String? = null

    @SerializedName("total_save_value")
    var total_save_value: String? = null

    @SerializedName("grand_total")
    var grand_total: String? = null

}
