/*
 * Reports a cart deletion through the same AddCartResponse type as adding to the cart, parsing the
 * reply with Gson or building an error instance.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.AddCartResponse
import org.json.JSONObject

class DeleteCartCallback(private val apiResponse: MutableLiveData<AddCartResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val response: AddCartResponse = Gson().fromJson(
            jsonObject.toString(),
            AddCartResponse::class.java
        )
        apiResponse.value = response
    }

    /**
     * On failure, only error and message are set on a new AddCartResponse before it is posted to
     * observers.
     */
    override fun setErrorResponse(error: String) {
        val response = AddCartResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
