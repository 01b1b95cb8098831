/*
 * Holds the shop settings that Gson decodes from the data object of ShopWebDetailsResponse;
 * SharedHelper stores a whole instance as JSON and reads it back. The text fields carry headings,
 * messages and policy pages, and the Int fields are flags and counts as the JSON gives them. The
 * nested profile and shopper start as empty objects, so a fresh instance, such as the one
 * SharedHelper returns when nothing is stored, already holds both.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Per-shop settings, texts and colours. ordersuccess and preferred_delivery_message are HTML with
 * {{var1}} and {{var2}} placeholders.
 */
class ShopWebData : Serializable {

    @SerializedName("name")
    var name: String? = null

    @SerializedName("color_primary")
    var color_primary: String? = null

    @SerializedName("color_secondary")
    var color_secondary: String? = null

    @SerializedName("outofstock_message")
    var outofstock_message: String? = null

    @SerializedName("newarrival_count")
    var newarrival_count: Int? = null

    @SerializedName("bestselling_count")
    var bestselling_count: Int? = null

    @SerializedName("shop_close_message")
    var shop_close_message: String? = null

    @SerializedName("whatsapp_code")
    var whatsapp_code: String? = null

    @SerializedName("nonlisted_text")
    var nonlisted_text: String? = null

    @SerializedName("ordersuccess")
    var ordersuccess: String? = null

    @SerializedName("pincode_error_message")
    var pincode_error_message: String? = null

    @SerializedName("preferred_delivery_message")
    var preferred_delivery_message: String? = null

    @SerializedName("afteraddcart")
    var afteraddcart: String? = null

    @SerializedName("category_heading")
    var category_heading: String? = null

    @SerializedName("newarrival_heading")
    var newarrival_heading: String? = null

    @SerializedName("bestseller_heading")
    var bestseller_heading: String? = null

    @SerializedName("product_heading")
    var product_heading: String? = null

    @SerializedName("hotdeal_heading")
    var hotdeal_heading: String? = null

    @SerializedName("brand_heading")
    var brand_heading: String? = null

    /**
     * One of several Int switches; null means the key was absent or null in the JSON, which is not
     * the same as 0.
     */
    @SerializedName("is_brand")
    var is_brand: Int? = null

    @SerializedName("is_product")
    var is_product: Int? = null

    @SerializedName("hotsale")
    var hotsale: Int? = null

    @SerializedName("newarrival")
    var newarrival: Int? = null

    @SerializedName("bestseller")
    var bestseller: Int? = null

    @SerializedName("category")
    var category: Int? = null

    @SerializedName("category_view")
    var category_view: Int? = null

    @SerializedName("is_offer_left")
    var is_offer_left: Int? = null

    @SerializedName("is_offer_middle")
    var is_offer_middle: Int? = null

    @SerializedName("is_offer_right")
    var is_offer_right: Int? = null

    /**
     * Paired with is_offer_left; each of the three offer positions has its own switch and its own
     * text.
     */
    @SerializedName("offer_left")
    var offer_left: String? = null

    @SerializedName("offer_middle")
    var offer_middle: String? = null

    @SerializedName("offer_right")
    var offer_right: String? = null

    @SerializedName("about_us")
    var about_us: String? = null

    @SerializedName("privacy_policy")
    var privacy_policy: String? = null

    @SerializedName("refund_policy")
    var refund_policy: String? = null

    @SerializedName("shipping_policy")
    var shipping_policy: String? = null

    @SerializedName("terms_conditions")
    var terms_conditions: String? = null

    /**
     * Replaced by Gson when the key is present, and left as this empty ShopProfile when it is
     * absent; SharedHelper's toJson then writes it out as an empty object.
     */
    @SerializedName("profile")
    var profile: ShopProfile = ShopProfile()

    @SerializedName("shopper")
    var shopper: Shopper = Shopper()

}
