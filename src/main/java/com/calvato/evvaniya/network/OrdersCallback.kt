package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetOrdersResponse
import org.json.JSONObject

/**
 * Serves the order list, the order search and a single order alike.
 */
class OrdersCallback(private val apiResponse: MutableLiveData<GetOrdersResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val ordersResponse: GetOrdersResponse = gson.fromJson(
            jsonObject.toString(),
            GetOrdersResponse::class.java
        )
        apiResponse.value = ordersResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val ordersResponse = GetOrdersResponse()
        ordersResponse.error = true
        ordersResponse.message = error
        apiResponse.value = ordersResponse
    }
}
