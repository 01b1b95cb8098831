package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.TimeslotResponse
import org.json.JSONObject

/**
 * Delivery slots per weekday, parsed as sent; observers read the error flag.
 */
class TimeSlotCallback(private val apiResponse: MutableLiveData<TimeslotResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val timeslotResponse: TimeslotResponse = gson.fromJson(
            jsonObject.toString(),
            TimeslotResponse::class.java
        )
        apiResponse.value = timeslotResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val timeslotResponse = TimeslotResponse()
        timeslotResponse.error = true
        timeslotResponse.message = error
        apiResponse.value = timeslotResponse
    }
}
