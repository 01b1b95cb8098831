/*
 * Parses a referral list reply into a GetReferralResponse and sets it on the caller's LiveData
 * without checking any error flag. A failure string yields a new GetReferralResponse with error
 * true and the message, giving observers a single type for both outcomes.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetReferralResponse
import org.json.JSONObject

class MyReferralsCallback(private val apiResponse: MutableLiveData<GetReferralResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {

        val gson = Gson()
        val referralResponse: GetReferralResponse = gson.fromJson(
            jsonObject.toString(),
            GetReferralResponse::class.java
        )
        apiResponse.value = referralResponse
    }

    override fun setErrorResponse(error: String) {
        val referralResponse = GetReferralResponse()
        referralResponse.error = true
        referralResponse.message = error
        apiResponse.value = referralResponse
    }
}
