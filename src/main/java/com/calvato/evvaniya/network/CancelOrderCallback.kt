/*
 * Delivers an order cancellation outcome as a CommonResponse on the supplied LiveData, from Gson
 * parsing on success or a local error object otherwise.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class CancelOrderCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: CommonResponse = Gson().fromJson(
            jsonObject.toString(),
            CommonResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * The error string becomes the message, with error true, so an observer can show it without
     * parsing anything.
     */
    override fun setErrorResponse(error: String) {
        val response = CommonResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
