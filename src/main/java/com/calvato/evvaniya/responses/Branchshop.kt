/*
 * Gson model of one branch shop. Every field is nullable and stays null when its key is missing.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Branchshop : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("location")
    var location: String? = null

    @SerializedName("pincode")
    var pincode: String? = null

}
