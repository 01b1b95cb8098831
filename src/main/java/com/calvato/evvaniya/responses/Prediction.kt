/*
 * Gson reads the JSON key address_components into addressComponents, a list of AddressComponent.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Prediction : Serializable {

    @SerializedName("address_components")
    var addressComponents: ArrayList<AddressComponent>? = null

}
