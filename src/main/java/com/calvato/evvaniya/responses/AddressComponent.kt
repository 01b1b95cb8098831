/*
 * Gson model for one address part, holding a short name, a long name and a list of type strings.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

class AddressComponent : Serializable {
    @SerializedName("short_name")
    @Expose
    var short_name: String? = null

    @SerializedName("long_name")
    @Expose
    var long_name: String? = null


    @SerializedName("types")
    @Expose
    var types: ArrayList<String>? = null

}
