/*
 * Passes the result of marking notifications as read to observers as a CommonResponse. It parses
 * the server JSON with Gson when a body arrives, and otherwise builds one carrying error true and
 * the failure message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class ReadNotificationsCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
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
