package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The category of a product; ccount is filled on the client when cart or order rows are grouped.
 */
class ProductCategory : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String = ""

    @SerializedName("ccount")
    var ccount: Int? = null

}
