/*
 * Parses a coupon list reply into a GetCouponListResponse with Gson and publishes it on the
 * caller's LiveData. No error flag is checked here, so any error fields come straight from the
 * JSON. A failure string yields an empty response with error true and the message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetCouponListResponse
import org.json.JSONObject

class CouponListCallback(private val apiResponse: MutableLiveData<GetCouponListResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val couponListResponse: GetCouponListResponse = gson.fromJson(
            jsonObject.toString(),
            GetCouponListResponse::class.java
        )
        apiResponse.value = couponListResponse
    }

    override fun setErrorResponse(error: String) {
        val couponListResponse = GetCouponListResponse()

        couponListResponse.error = true
        couponListResponse.message = error
        apiResponse.value = couponListResponse
    }
}
