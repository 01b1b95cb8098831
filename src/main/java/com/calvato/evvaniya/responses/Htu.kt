/*
 * One record decoded by Gson and tied to a product through product_id; any field whose key is
 * absent stays null.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Htu : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("product_id")
    var product_id: Int? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("file")
    var file: String? = null

}
