/*
 * Gson model for one banner, with its owner, title, target page, link settings, image file,
 * status, draft and ordering values. Only file is non-null; every other field starts as null.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Banners : Serializable{

    @SerializedName("id")
    var id : Int?= null

    @SerializedName("shopper_id")
    var shopper_id : String?= null

    @SerializedName("title")
    var title: String?  = null

    @SerializedName("page_name")
    var page_name: String?  = null

    /**
     * link_id, link_type and category_id are nullable Ints and stay null when the JSON omits them.
     */
    @SerializedName("link_id")
    var link_id: Int?  = null

    @SerializedName("link_type")
    var link_type: Int?  = null

    @SerializedName("category_id")
    var category_id: Int?  = null

    /**
     * The empty default applies when the file key is missing, so readers get an empty string
     * instead of null.
     */
    @SerializedName("file")
    var file: String  = ""

    @SerializedName("original_file")
    var original_file: String?  = null

    @SerializedName("status")
    var status: String?  = null

    @SerializedName("draft")
    var draft: String?  = null

    /**
     * Held as a string here, while CategoryList keeps ordering as an Int.
     */
    @SerializedName("ordering")
    var ordering: String?  = null

}
