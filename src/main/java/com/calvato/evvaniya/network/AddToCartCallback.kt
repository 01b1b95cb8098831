/*
 * Turns the server's reply into an AddCartResponse and publishes it on the supplied LiveData, so
 * observers get one object for both success and failure.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.AddCartResponse
import org.json.JSONObject

class AddToCartCallback(private val apiResponse: MutableLiveData<AddCartResponse>) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: AddCartResponse = Gson().fromJson(
            jsonObject.toString(),
            AddCartResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * A failed call yields an AddCartResponse whose error flag is true and whose message carries
     * the error text.
     */
    override fun setErrorResponse(error: String) {
        val response = AddCartResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
