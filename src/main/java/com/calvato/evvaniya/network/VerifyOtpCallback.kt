/*
 * Turns API callbacks into a CommonResponse set on the given LiveData. A success body is parsed
 * with Gson, and a failure becomes a response flagged as an error that carries the message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class VerifyOtpCallback(private val apiResponse: MutableLiveData<CommonResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val commonResponse: CommonResponse = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
        // The value is set rather than posted, so these callbacks must arrive on the main thread.
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse = CommonResponse().also {
            it.error = true
            it.message = error
        }
        apiResponse.value = commonResponse
    }

}
