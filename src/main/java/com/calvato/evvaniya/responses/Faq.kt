/*
 * One question and answer pair read by Gson; either stays null if its key is missing.
 */
package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class Faq : Serializable {

    @SerializedName("question")
    var question: String? = null

    @SerializedName("answer")
    var answer: String? = null

}
