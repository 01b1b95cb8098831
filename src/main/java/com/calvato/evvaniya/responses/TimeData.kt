package com.calvato.evvaniya.responses

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * day is an English weekday name; timing holds the slot labels.
 */
class TimeData : Serializable {

    @SerializedName("day")
    var day: String? = null

    @SerializedName("timing")
    var timing: ArrayList<String>? = null

}
