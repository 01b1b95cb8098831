/*
 * Reports the result of a reorder request to observers as a CommonResponse. The server body is
 * parsed with Gson on success, and on failure a CommonResponse is built with error set and the
 * failure text as message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class ReOrderCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        var commonResponse: CommonResponse = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        var commonResponse: CommonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }
}
