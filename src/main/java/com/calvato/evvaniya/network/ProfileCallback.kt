package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetProfileResponse
import org.json.JSONObject

/**
 * The success body is parsed as is; observers read its error flag.
 */
class ProfileCallback(private val apiResponse: MutableLiveData<GetProfileResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val profileResponse: GetProfileResponse = gson.fromJson(
            jsonObject.toString(),
            GetProfileResponse::class.java
        )
        apiResponse.value = profileResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val profileResponse = GetProfileResponse()
        profileResponse.error = true
        profileResponse.message = error
        apiResponse.value = profileResponse
    }
}
