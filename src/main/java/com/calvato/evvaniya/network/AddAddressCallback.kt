/*
 * Parses a successful JSON reply into a CommonResponse with Gson, or builds one for a failure, and
 * posts either to the LiveData supplied by the caller.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class AddAddressCallback(private val apiResponse: MutableLiveData<CommonResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: CommonResponse = Gson().fromJson(
            jsonObject.toString(),
            CommonResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * Failures reach observers as a CommonResponse with error true and the given text as message,
     * not as an exception.
     */
    override fun setErrorResponse(error: String) {
        val response = CommonResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
