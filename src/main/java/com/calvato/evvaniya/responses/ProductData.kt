/*
 * Holds one product as Gson reads it. The read-only fields bind to JSON keys that match their own
 * names, while the last three carry explicit keys and stay mutable.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductData : Serializable {

    val id: Int? = null
    val category_id: Int? = null
    val sub_category_id: Int? = null
    val user_id: Int? = null
    val name: String? = null
    val quantityid: Int? = null
    val unit_id: Int? = null
    val amount: String? = null
    val enquiry: Int? = null
    val display: Int? = null
    val low_stock: Int? = null
    val stock_available: Int? = null
    val status: Int? = null
    val quantity: String? = null
    val created_by: Int? = null
    val updated_by: Int? = null
    val created_at: String? = null
    val updated_at: String? = null
    val draft: Int? = null
    val files: List<String>? = null
    val savedpercentage: String? = null
    val brand_id: Int? = null
    /**
     * This is typed Any, so Gson picks the value's runtime form from the JSON, such as a String, a
     * Double or a map, and callers must check the type before using it.
     */
    val offer_price: Any? = null
    val description: Any? = null
    val keywords: Any? = null
    val is_recommend: Int? = null
    val file: Any? = null
    val hotsale: Int? = null
    val home_display: Int? = null
    val ordering: Int? = null
    val available_from_time: String? = null
    val available_to_time: String? = null
    val category: BarCategory? = null
    /**
     * This starts as an empty BarBrand rather than null, so it is non-null when the key is absent.
     */
    val brand: BarBrand? = BarBrand()
    val quantities: List<Quantity>? = null

    @SerializedName("sqtyindex")
    var sqtyindex: Int? = 0

    @SerializedName("sqtyid")
    var sqtyid: Int? = 0

    @SerializedName("iscart")
    var iscart: Boolean? = false


}
