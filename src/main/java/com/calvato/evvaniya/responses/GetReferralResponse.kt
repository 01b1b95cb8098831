package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * total is the whole referral bonus earned, sent at the top level.
 */
class GetReferralResponse : Serializable {

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var data: ArrayList<ReferralData>? = null

    @SerializedName("total")
    var total: String? = null

}
