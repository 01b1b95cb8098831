/*
 * Reports the result of a cart update to observers as a CommonResponse. The server JSON is parsed
 * by Gson when a body is received, and a failed request is turned into one flagged as an error
 * with the given text.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class UpdateCartCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        var cartResponse: CommonResponse = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
        apiResponse.value = cartResponse
    }

    override fun setErrorResponse(error: String) {
        var cartResponse: CommonResponse = CommonResponse()
        cartResponse.error = true
        cartResponse.message = error
        apiResponse.value = cartResponse
    }
}
