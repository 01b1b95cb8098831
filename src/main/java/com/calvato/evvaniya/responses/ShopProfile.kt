/*
 * Holds the shop's ordering and payment settings nested in ShopWebData.profile; Gson fills each
 * field from its key and leaves it null where the key is absent.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * delivery_option: 0 both, 1 home only, 2 pickup only; pay_option holds the digits 1 UPI, 2 cash, 3 card.
 */
class ShopProfile : Serializable {

    @SerializedName("delivery_option")
    var delivery_option: Int? = null

    @SerializedName("pay_option")
    var pay_option: String? = null

    @SerializedName("payment_mode")
    var payment_mode: String? = null

    @SerializedName("razorpay_api")
    var razorpay_api: String? = null

    @SerializedName("razorpay_name")
    var razorpay_name: String? = null

    @SerializedName("stock_option")
    var stock_option: Int? = null

    /**
     * Nullable, so an absent limit reads as null rather than 0.
     */
    @SerializedName("max_quantity")
    var max_quantity: Int? = null

    @SerializedName("min_order")
    var min_order: String? = null

    @SerializedName("web_url")
    var web_url: String? = null

}
