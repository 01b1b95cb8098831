/*
 * Holds one line of an order as Gson reads it: each property is filled from the JSON key named in
 * its annotation and stays null when that key is absent. Ids come in mixed forms, some as text and
 * some as integers, while money and quantity values stay strings. The nested shopper, product and
 * quantities objects are parsed into their own types in the same pass.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Order : Serializable {


    @SerializedName("id")
    var id: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    @SerializedName("product_id")
    var product_id: Int? = null

    @SerializedName("quantity_id")
    var quantity_id: Int? = null

    @SerializedName("shopper_id")
    var shopper_id: String? = null


    @SerializedName("quantity")
    var quantity: String? = null


    @SerializedName("amount")
    var amount: String? = null

    @SerializedName("status")
    var status: String? = null


    @SerializedName("total")
    var total: String? = null


    @SerializedName("name")
    var name: String? = null

    @SerializedName("pincode")
    var pincode: String? = null

    @SerializedName("save_value")
    var save_value: String? = null
    /**
     * This flag is kept as text, not as a Boolean.
     */
    @SerializedName("is_save")
    var is_save: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("total_save_value")
    var total_save_value: String? = null

    @SerializedName("shopper")
    var shopper: Shopper? = null

    @SerializedName("product")
    var product: Products? = null

    @SerializedName("cart_id")
    var cart_id: String? = null

    @SerializedName("quantities")
    var quantities: Quantities? = null

}
