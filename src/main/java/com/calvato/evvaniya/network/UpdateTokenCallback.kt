/*
 * Passes the result of a token update request to observers as a CommonResponse. It parses the
 * received body with Gson, and when the request fails it builds a CommonResponse with error set
 * and the message filled in.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class UpdateTokenCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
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
