/*
 * Generic reply holding status text, a Data payload and an error flag.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CommonResponse :Serializable {

    @SerializedName("status")
    var message: String? = null

    /**
     * Data declares no fields, so any object under this key is read as an empty Data.
     */
    @SerializedName("data")
    var data: Data? = null

    @SerializedName("error")
    var error: Boolean? = null

}
