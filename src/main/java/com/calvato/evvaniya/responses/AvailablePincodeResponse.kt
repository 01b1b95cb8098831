/*
 * Reply listing serviceable pincodes as PinData entries, with status text and an error flag.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AvailablePincodeResponse:Serializable {

    /**
     * The JSON status key maps to message; a missing key leaves an empty string here and false for
     * error.
     */
    @SerializedName("status")
    var message: String? = ""

    @SerializedName("data")
    var data: ArrayList<PinData>? = null

    @SerializedName("error")
    var error: Boolean? = false
}
