/*
 * Saved address record holding its text, landmark, pincode, owning customer id and a named
 * location with latitude and longitude.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddressData: Serializable {
    /**
     * Stays null for an address that was never returned by the server, since Gson only sets it
     * when the id key is present.
     */
    @SerializedName("id")
    var id: Int? = null

    @SerializedName("address")
    var address: String? = null

    @SerializedName("land_mark")
    var land_mark: String? = null

    @SerializedName("pincode")
    var pincode: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("customer_id")
    var customer_id: Int? = null

    @SerializedName("location_name")
    var location_name: String? = null

    /**
     * Coordinates arrive as strings, so callers must parse them to numbers before doing any map or
     * distance work.
     */
    @SerializedName("location_lat")
    var location_lat: String? = null

    @SerializedName("location_long")
    var location_long: String? = null
}
