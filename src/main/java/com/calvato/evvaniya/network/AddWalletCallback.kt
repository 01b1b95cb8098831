/*
 * Parses a wallet request's JSON reply into a CommonResponse, or creates one flagged as an error,
 * and posts it to the caller's LiveData.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class AddWalletCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: CommonResponse = Gson().fromJson(
            jsonObject.toString(),
            CommonResponse::class.java
        )
        // The whole JSON object is re-serialised to a string before Gson maps it, so the field
        // names must match CommonResponse.
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = CommonResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
