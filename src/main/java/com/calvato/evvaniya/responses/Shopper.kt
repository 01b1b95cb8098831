/*
 * Name, mobile and location texts nested in ShopWebData.shopper; absent keys leave them null.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Shopper : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("mobile")
    var mobile: String? = null

    @SerializedName("location")
    var location: String? = null

}
