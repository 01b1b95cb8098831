/*
 * Gson model for a brand with id, name and image file; the fields match BarBrand.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Brand : Serializable {
        @SerializedName("id")
        var id: Int? = null

        @SerializedName("name")
        var name: String = ""

        @SerializedName("file")
        var file: String? = ""
}
