/*
 * Publishes the result of a shop-open request as a CommonResponse on the supplied LiveData. The
 * server body is parsed with Gson on success, and on failure an instance is built with error true
 * and the failure message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CommonResponse
import org.json.JSONObject

class ShopOpenCallback(private val apiResponse: MutableLiveData<CommonResponse>) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val commonResponse: CommonResponse = Gson().fromJson(jsonObject.toString(), CommonResponse::class.java)
        apiResponse.value = commonResponse
    }

    override fun setErrorResponse(error: String) {
        val commonResponse: CommonResponse = CommonResponse()
        commonResponse.error = true
        commonResponse.message = error
        apiResponse.value = commonResponse
    }
}
