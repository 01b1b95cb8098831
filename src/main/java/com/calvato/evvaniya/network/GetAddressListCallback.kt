/*
 * Parses an address list reply into a GetLocationResponse with Gson, or builds one flagged as an
 * error, and posts it to the caller's LiveData.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetLocationResponse
import org.json.JSONObject

class GetAddressListCallback(private val apiResponse: MutableLiveData<GetLocationResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: GetLocationResponse = Gson().fromJson(
            jsonObject.toString(),
            GetLocationResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * Failure yields a GetLocationResponse with error true and the message, and its other fields
     * keep the values from its constructor.
     */
    override fun setErrorResponse(error: String) {
        val response = GetLocationResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
