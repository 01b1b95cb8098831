/*
 * Gson model that holds the customer type number, which is null when the key is absent.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CustomerTypeData : Serializable {

    @SerializedName("customer_type")
    var customer_type: Int? = null

}
