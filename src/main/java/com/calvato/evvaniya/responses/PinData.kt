/*
 * Pairs a pincode with its delivery charge, both kept as text from the JSON.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class PinData : Serializable {

    @SerializedName("pincode")
    var pincode: String? = null

    @SerializedName("delivery_charge")
    var delivery_charge: String? = null

}
