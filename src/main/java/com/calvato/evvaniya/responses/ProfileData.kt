/*
 * Wraps the User that Gson finds under the user key.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ProfileData : Serializable {

    @SerializedName("user")
    var user: User? = null

}
