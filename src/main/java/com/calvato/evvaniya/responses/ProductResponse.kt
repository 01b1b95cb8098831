/*
 * Wraps a list of ProductData under the data key, with error and status read by their own names.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.ArrayList

class ProductResponse : Serializable {
    @SerializedName("data")
    val data: ArrayList<ProductData>? = null
    val error: Boolean? = null
    val status: String? = null
}
