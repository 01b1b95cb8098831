package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * A successful login carries the user in data, the token and the referral rows at the top level.
 */
class LoginResponse : Serializable {

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var login_data: User? = null

    @SerializedName("token")
    var token: String? = null

    @SerializedName("referral")
    var referral: ArrayList<ArrayList<Customer>>? = null

}
