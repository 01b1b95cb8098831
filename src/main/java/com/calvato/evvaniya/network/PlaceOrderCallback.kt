/*
 * Delivers the result of placing an order to observers as a PlaceOrderResponse, parsing the server
 * JSON with Gson on success and building one by hand when the request fails.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.PlaceOrderResponse
import org.json.JSONObject

class PlaceOrderCallback(private val apiResponse: MutableLiveData<PlaceOrderResponse>) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        var orderResponse: PlaceOrderResponse = Gson().fromJson(jsonObject.toString(), PlaceOrderResponse::class.java)
        apiResponse.value = orderResponse
    }

    override fun setErrorResponse(error: String) {
        // The failure path sets only error and message, and the remaining fields stay as the
        // no-arg constructor leaves them.
        var orderResponse: PlaceOrderResponse = PlaceOrderResponse()
        orderResponse.error = true
        orderResponse.message = error
        apiResponse.value = orderResponse
    }
}
