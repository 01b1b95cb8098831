/*
 * Holds avail_credit as text, read by Gson from the JSON.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WalletData : Serializable {

    @SerializedName("avail_credit")
    var avail_credit: String? = null

}
