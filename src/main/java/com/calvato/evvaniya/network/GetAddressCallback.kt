/*
 * Delivers an AutoCompleteResponse to the LiveData, and unlike most sibling callbacks it reports
 * errors through errorMessage rather than message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.AutoCompleteResponse
import org.json.JSONObject

class GetAddressCallback(private val apiResponse: MutableLiveData<AutoCompleteResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: AutoCompleteResponse = Gson().fromJson(
            jsonObject.toString(),
            AutoCompleteResponse::class.java
        )
        // Both success fields are overwritten after parsing, so a posted success always has error
        // false and an empty errorMessage, whatever the JSON held.
        response.error = false
        response.errorMessage = ""
        apiResponse.value = response
    }

    /**
     * On failure a new AutoCompleteResponse gets error true and the text in errorMessage.
     */
    override fun setErrorResponse(error: String) {
        val response = AutoCompleteResponse()
        response.error = true
        response.errorMessage = error
        apiResponse.value = response
    }

}
