/*
 * One wishlist row holding a full Products; SharedHelper stores lists of these as JSON.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class WishlistData : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("product_id")
    var product_id: Int? = null

    @SerializedName("product")
    var product: Products? = null

}
