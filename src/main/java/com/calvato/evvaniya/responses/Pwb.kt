/*
 * A titled block of text with a file reference, filled by Gson; absent keys stay null.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Pwb : Serializable {

    @SerializedName("title")
    var title: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("file")
    var file: String? = null

}
