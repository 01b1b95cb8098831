/*
 * Gson model for a brand entry with id, name and image file.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BarBrand : Serializable {
        @SerializedName("id")
        var id: Int? = null

        /**
         * Non-null with an empty default, so a missing name key yields an empty string.
         */
        @SerializedName("name")
        var name: String = ""

        @SerializedName("file")
        var file: String? = ""

}
