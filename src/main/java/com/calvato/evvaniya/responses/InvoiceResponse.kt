/*
 * Gson fills this from a reply; data is a single string, so a JSON object under that key makes
 * decoding fail.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * data is the invoice as plain text.
 */
class InvoiceResponse : Serializable {

    @SerializedName("error")
    var error: Boolean? = null

    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var data: String? = null

}
