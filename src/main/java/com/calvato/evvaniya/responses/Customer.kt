/*
 * Gson model for a customer record, holding ids, customer type, referral details, status and draft
 * flags, timestamps, shopper id and device id.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Customer : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("customer_id")
    var customer_id: Int? = null

    @SerializedName("customer_type")
    var customer_type: Int? = null

    @SerializedName("referral_userid")
    var referral_userid: Int? = null

    @SerializedName("referral_code")
    var referral_code: String? = null

    /**
     * status and draft are Ints here, while Banners stores its status and draft values as strings.
     */
    @SerializedName("status")
    var status: Int? = null

    @SerializedName("draft")
    var draft: Int? = null

    /**
     * Timestamps are kept as raw strings and are not parsed into dates.
     */
    @SerializedName("updated_at")
    var updated_at: String? = null

    @SerializedName("created_at")
    var created_at: String? = null

    @SerializedName("shopper_id")
    var shopper_id: Int? = null

    @SerializedName("android_device_id")
    var android_device_id: String? = null

}
