/*
 * Turns the reply to a password reset request into a CommonResponse for the caller's LiveData,
 * parsing JSON on success or building an error object.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class ForgetPasswordCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: CommonResponse = Gson().fromJson(
            jsonObject.toString(),
            CommonResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * The message carries the error text unchanged, and error is set to true so observers can
     * branch on it.
     */
    override fun setErrorResponse(error: String) {
        val response = CommonResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
