/*
 * Reply wrapping a list of Branches, with status text and an error flag.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class BranchlistResponse  : Serializable {

    /**
     * The JSON status key is stored as message, and data is stored as branch_data.
     */
    @SerializedName("status")
    var message: String? = null

    @SerializedName("data")
    var branch_data: ArrayList<Branches>? = null

    @SerializedName("error")
    var error: Boolean? = null

}
