/*
 * Parses a pin code availability reply into an AvailablePincodeResponse, or builds one marked as
 * an error, and posts it to the supplied LiveData.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.AvailablePincodeResponse
import org.json.JSONObject

class GetAvailablePinCodeCallback(private val apiResponse: MutableLiveData<AvailablePincodeResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: AvailablePincodeResponse = Gson().fromJson(
            jsonObject.toString(),
            AvailablePincodeResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * The failure object sets only error and message, so observers should check error before
     * reading any other field.
     */
    override fun setErrorResponse(error: String) {
        val response = AvailablePincodeResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
