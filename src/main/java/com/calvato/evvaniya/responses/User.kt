/*
 * A user record decoded by Gson; mobile and country_code are text here, while SharedHelper keeps
 * countryCode as an int, so storing it needs a parse.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class User : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("country_code")
    var country_code: String? = null

    @SerializedName("user_type")
    var user_type: Int? = null

}
