/*
 * Reply to a coupon check, carrying CouponData totals, status text and an error flag.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CheckCouponResponse : Serializable {

    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var data: CouponData? = null

    @SerializedName("error")
    var error: Boolean? = null

}
