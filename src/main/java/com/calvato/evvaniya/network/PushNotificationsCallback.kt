package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetPushNotificationResponse
import org.json.JSONObject

/**
 * The shop's announcements, parsed as sent; observers read the error flag.
 */
class PushNotificationsCallback(private val apiResponse: MutableLiveData<GetPushNotificationResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val pushNotificationResponse: GetPushNotificationResponse = gson.fromJson(
            jsonObject.toString(),
            GetPushNotificationResponse::class.java
        )
        apiResponse.value = pushNotificationResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val pushNotificationResponse = GetPushNotificationResponse()
        pushNotificationResponse.error = true
        pushNotificationResponse.message = error
        apiResponse.value = pushNotificationResponse
    }
}
