package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetNotificationResponse
import org.json.JSONObject

/**
 * The success body is parsed as is; observers read its error flag.
 */
class NotificationsCallback(private val apiResponse: MutableLiveData<GetNotificationResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val notificationResponse: GetNotificationResponse = gson.fromJson(
            jsonObject.toString(),
            GetNotificationResponse::class.java
        )
        apiResponse.value = notificationResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val notificationResponse = GetNotificationResponse()
        notificationResponse.error = true
        notificationResponse.message = error
        apiResponse.value = notificationResponse
    }
}
