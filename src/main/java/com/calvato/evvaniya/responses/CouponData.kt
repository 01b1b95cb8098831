/*
 * Coupon pricing breakdown covering saving, delivery charge, GST rate and amount, order amount,
 * coupon amount and grand total.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CouponData :Serializable{

    /**
     * Every amount in this class is a string, so each must be parsed before any arithmetic.
     */
    @SerializedName("total_save_value")
    var total_save_value: String? = null

    /**
     * The JSON key couppen_id is spelled exactly as the server sends it and is read as a nullable
     * Int.
     */
    @SerializedName("couppen_id")
    var couppen_id: Int? = null

    @SerializedName("delivery_charge")
    var delivery_charge: String? = null


    @SerializedName("gst")
    var gst: String? = null

    @SerializedName("gst_amount")
    var gst_amount: String? = null

    @SerializedName("order_amount")
    var order_amount: String? = null

    @SerializedName("coupon_amount")
    var coupon_amount: String? = null


    @SerializedName("grand_total")
    var grand_total: String? = null


}
