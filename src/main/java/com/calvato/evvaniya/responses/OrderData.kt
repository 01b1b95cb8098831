/*
 * Describes a whole order as Gson reads it: each property is bound to the JSON key in its
 * annotation and keeps its starting value when that key is missing. One parse fills the order, its
 * Order lines and its nested shop, customer, coupon, location and tracking objects. Most amounts,
 * flags and timestamps stay strings, so callers must convert them before doing arithmetic or
 * comparing them.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class OrderData : Serializable {

    /**
     * This id is an integer, while Order.id is text, so ids from the two types need converting
     * before they are compared.
     */
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("total")
    var total: String? = null

    @SerializedName("order_type")
    var order_type: String? = null

    @SerializedName("grand_total")
    var grand_total: String? = null

    @SerializedName("signature")
    var signature: String? = null

    @SerializedName("customer_id")
    var customer_id: String? = null

    @SerializedName("track")
    var track: String? = null

    @SerializedName("shopper_id")
    var shopper_id: String? = null

    @SerializedName("shopper")
    var shopper: Shopper? = null

    @SerializedName("manual")
    var manual: String? = null

    @SerializedName("time_taken_to_order")
    var time_taken_to_order: String? = null


    @SerializedName("non_image")
    var non_image: String? = null

    /**
     * The flags from here through is_web are strings, not Booleans, so any check on them compares
     * text.
     */
    @SerializedName("is_master_order")
    var is_master_order: String? = null

    @SerializedName("is_customer")
    var is_customer: String? = null

    @SerializedName("is_pay_cod")
    var is_pay_cod: String? = null

    @SerializedName("is_web")
    var is_web: String? = null

    @SerializedName("gst")
    var gst: String? = null

    @SerializedName("gst_value")
    var gst_value: String? = null

    @SerializedName("items_new")
    var items_new: ItemsNew? = null

    @SerializedName("shopprofile")
    var shopprofile: ShopProfile? = null

    @SerializedName("customerprofile")
    var customerprofile: CustomerProfile? = null


    /**
     * This is read as a User from its own key, apart from customerprofile above, so either one may
     * be null without the other.
     */
    @SerializedName("customer")
    var customer: User? = null

    /**
     * OrderStage declares no fields, so elements here carry no data. Like the other lists, this
     * starts as null rather than empty, so guard it before iterating.
     */
    @SerializedName("order_stage")
    var order_stage: ArrayList<OrderStage>? = null


    @SerializedName("order_track")
    var order_track: ArrayList<OrderTrack>? = null

    @SerializedName("paid_amount")
    var paid_amount: String? = null

    @SerializedName("wallet_amount")
    var wallet_amount: String? = null

    @SerializedName("charge_amount")
    var charge_amount: String? = null

    @SerializedName("coupon_value")
    var coupon_value: String? = null

    @SerializedName("coupon_id")
    var coupon_id: String? = null

    @SerializedName("delivery_type")
    var delivery_type: String? = null


    @SerializedName("balance_amount")
    var balance_amount: String? = null

    @SerializedName("created_by")
    var created_by: String? = null

    @SerializedName("updated_by")
    var updated_by: String? = null

    @SerializedName("delivery_slot")
    var delivery_slot: String? = null


    @SerializedName("sms_details")
    var sms_details: String? = null

    @SerializedName("payment_id")
    var payment_id: String? = null

    @SerializedName("save_value")
    var save_value: String? = null

    @SerializedName("file")
    var file: String? = null

    /**
     * This status is an integer, unlike the text status on each Order line.
     */
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("agent_id")
    var agent_id: String? = null

    @SerializedName("created_at")
    var created_at: String? = null

    @SerializedName("updated_at")
    var updated_at: String? = null

    /**
     * These are the Order lines from the items array, distinct from the single ItemsNew object
     * read from items_new.
     */
    @SerializedName("items")
    var items: ArrayList<Order>? = null


    @SerializedName("invoice")
    var invoice: String? = null

    @SerializedName("comments")
    var comments: String? = null

    @SerializedName("coupon")
    var coupon: Coupon? = null

    @SerializedName("reason")
    var reason: String? = null

    @SerializedName("courier_details")
    var courier_details: String? = null


    @SerializedName("delivered_person")
    var delivered_person: String? = null


    @SerializedName("delivered_lat")
    var delivered_lat: String? = null


    @SerializedName("delivered_long")
    var delivered_long: String? = null

    /**
     * This starts as an empty string, so it stays empty text when the key is absent, though an
     * explicit JSON null still overwrites it with null.
     */
    @SerializedName("delivered_at")
    var delivered_at: String? = ""


    @SerializedName("location")
    var location: Locationdata? = null


    @SerializedName("geotag")
    var geotag: Geotag? = null


    @SerializedName("delivery_id")
    var delivery_id: String? = null


    /**
     * This has the same empty-string default as delivered_at.
     */
    @SerializedName("delivery_date")
    var delivery_date: String? = ""

}
