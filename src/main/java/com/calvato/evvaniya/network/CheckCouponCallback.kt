/*
 * Parses a coupon check reply into a CheckCouponResponse, or builds one marked as an error, and
 * sets it on the LiveData given at construction.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CheckCouponResponse
import org.json.JSONObject

class CheckCouponCallback(private val apiResponse: MutableLiveData<CheckCouponResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: CheckCouponResponse = Gson().fromJson(
            jsonObject.toString(),
            CheckCouponResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * A fresh CheckCouponResponse carries the failure: error is true and message holds the text
     * passed in by the caller.
     */
    override fun setErrorResponse(error: String) {
        val response = CheckCouponResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
