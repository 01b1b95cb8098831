/*
 * Gson model for one category with name, image, information, offer text, ordering, customer type
 * and a subcategory count.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryList : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null


    @SerializedName("file")
    var file: String? = null

    @SerializedName("information")
    var information: String? = null

    @SerializedName("offer")
    var offer: String? = null

    @SerializedName("ordering")
    var ordering: Int? = null

    @SerializedName("customer_type")
    var customer_type: Int? = null

    /**
     * Holds the count of subcategories as reported by the server; it stays null when the key is
     * absent.
     */
    @SerializedName("subcategory_count")
    var subcategory_count: Int? = null

    /**
     * Both flags default to false rather than null, so a missing key reads as false.
     */
    @SerializedName("isthissubcat")
    var isthissubcat: Boolean? = false

    @SerializedName("isthiscat")
    var isthiscat: Boolean? = false

}
