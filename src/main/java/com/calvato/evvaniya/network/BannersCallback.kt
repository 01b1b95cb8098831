/*
 * Turns a server reply into a ListBannerResponse published through the caller's LiveData. A
 * success is parsed whole with Gson. A failure string becomes an empty response with error set and
 * the message filled in.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ListBannerResponse
import org.json.JSONObject

class BannersCallback(private val apiResponse: MutableLiveData<ListBannerResponse>) :
    ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {

        val gson = Gson()
        val advertisementlistResponse: ListBannerResponse = gson.fromJson(
            jsonObject.toString(),
            ListBannerResponse::class.java
        )
        // Setting value directly, rather than posting it, means this callback must run on the main
        // thread.
        apiResponse.value = advertisementlistResponse
    }

    override fun setErrorResponse(error: String) {
        val advertisementlistResponse = ListBannerResponse()
        advertisementlistResponse.error = true
        advertisementlistResponse.message = error
        apiResponse.value = advertisementlistResponse
    }
}
