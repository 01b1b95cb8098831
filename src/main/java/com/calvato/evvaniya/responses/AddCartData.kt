/*
 * Payload read from the data key of AddCartResponse; Gson fills each nullable field from its
 * matching JSON key and leaves it null when the key is absent.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddCartData  : Serializable {

    @SerializedName("query")
    var query: Query? = null

    /**
     * Stays null, not empty, when the query1 key is missing.
     */
    @SerializedName("query1")
    var query1: ArrayList<Query1>? = null

    @SerializedName("cart_id")
    var cart_id: String? = null

    @SerializedName("shopper_id")
    var shopper_id: String? = null

}
