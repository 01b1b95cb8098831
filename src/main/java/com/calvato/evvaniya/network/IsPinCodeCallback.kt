package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.IspincodeResponse
import org.json.JSONObject

/**
 * An unserviceable pincode comes back with error true and the server's text in message.
 */
class IsPinCodeCallback(private val apiResponse: MutableLiveData<IspincodeResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val ispincodeResponse: IspincodeResponse = gson.fromJson(
            jsonObject.toString(),
            IspincodeResponse::class.java
        )
        apiResponse.value = ispincodeResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val ispincodeResponse = IspincodeResponse()
        ispincodeResponse.error = true
        ispincodeResponse.message = error
        apiResponse.value = ispincodeResponse
    }
}
