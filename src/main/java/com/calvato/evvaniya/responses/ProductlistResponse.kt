/*
 * Wraps a product list: status maps into message, data into product_data and count into pcount.
 * product_data starts as an empty list.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ProductlistResponse : Serializable {


    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var product_data: ArrayList<Products>? = ArrayList()


    @SerializedName("count")
    var pcount: Int? = null

}
