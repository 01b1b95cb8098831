/*
 * One referral row from the JSON; amount and created_at stay text, so callers must parse them
 * before any arithmetic or date use.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ReferralData : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("created_at")
    var created_at: String? = null

    @SerializedName("amount")
    var amount: String? = null

}
