/*
 * Autocomplete search reply carrying status text, an error message, an error flag and the list of
 * predictions.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AutoCompleteResponse : Serializable {
    @SerializedName("status")
    @Expose
    var status: String? = null

    @SerializedName("errorMessage")
    @Expose
    var errorMessage: String? = null

    @SerializedName("error")
    @Expose
    var error: Boolean? = null

    /**
     * The JSON key results is read into predictions, so the property name and the wire key differ.
     */
    @SerializedName("results")
    @Expose
    var predictions: List<Prediction>? = null
}
