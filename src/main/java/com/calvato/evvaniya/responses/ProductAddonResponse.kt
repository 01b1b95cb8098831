package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProductAddonResponse : Serializable {

    /**
     * Defaults to true, so a body without "error" reads as a failure.
     */
    @SerializedName("error")
    var error: Boolean? = true

    /**
     * Reads the JSON key "status", not "message".
     */
    @SerializedName("status")
    var message: String? = ""


    @SerializedName("data")
    var data: Addondata? = null

    var product_how_to_use: Htu =
        Htu()


    }
