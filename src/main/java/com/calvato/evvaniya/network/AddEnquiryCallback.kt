/*
 * Sends the result of an enquiry request to the caller's LiveData, either the server body parsed
 * into a CommonResponse or a locally built error response.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class AddEnquiryCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: CommonResponse = Gson().fromJson(
            jsonObject.toString(),
            CommonResponse::class.java
        )
        // Assigning value is LiveData's setValue, which must run on the main thread, so
        // setResponseSuccess and setErrorResponse have to be invoked there.
        apiResponse.value = response
    }

    override fun setErrorResponse(error: String) {
        val response = CommonResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
