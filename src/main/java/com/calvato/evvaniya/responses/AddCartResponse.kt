/*
 * Top-level reply for adding to the cart, with a status text, a nested AddCartData payload and an
 * error flag.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddCartResponse : Serializable{

    /**
     * The JSON key status is stored under the name message.
     */
    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var addcart_data: AddCartData? = null

    @SerializedName("error")
    var error: Boolean? = null

}
