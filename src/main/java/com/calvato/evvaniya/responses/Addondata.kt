/*
 * Groups three optional product lists read from product_faq, product_ingredient and
 * product_why_buy. Each list stays null, not empty, when its key is absent.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Addondata  : Serializable {

    @SerializedName("product_faq")
    var product_faq: ArrayList<Faq>? = null

    @SerializedName("product_ingredient")
    var product_ingredient : ArrayList<Ingredient>? = null

    @SerializedName("product_why_buy")
    var product_why_buy : ArrayList<Pwb>? = null

}
