/*
 * Links a branch id to its branch shop and main shop details, plus a logo.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Branches : Serializable {

    @SerializedName("id")
    var id: Int? = null

    @SerializedName("branch_id")
    var branch_id: Int? = null

    /**
     * Property names differ from the JSON keys here: branch_shop fills branchShop and main_shop
     * fills mainshop.
     */
    @SerializedName("branch_shop")
    var branchShop: Branchshop? = null

    @SerializedName("main_shop")
    var mainshop: Mainshop? = null

    @SerializedName("logo")
    var logo: String? = null

}
