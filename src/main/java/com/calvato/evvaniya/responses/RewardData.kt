/*
 * Holds total_avail as text, read by Gson from the JSON.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class RewardData : Serializable {

    @SerializedName("total_avail")
    var total_avail: String? = null

}
