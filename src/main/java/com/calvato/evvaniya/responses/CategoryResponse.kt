/*
 * Reply carrying a list of CategoryList entries, with status text and an error flag.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class CategoryResponse: Serializable  {

    @SerializedName("status")
    var message: String? = null

    /**
     * Starts as an empty list, so a missing data key leaves it empty and callers need no null
     * check.
     */
    @SerializedName("data")
    var category_data: ArrayList<CategoryList> = ArrayList<CategoryList>()

    @SerializedName("error")
    var error: Boolean? = null

}
