package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ShopWebDetailsResponse
import org.json.JSONObject

/**
 * The success body is parsed as is; observers read its error flag. data keeps its default ShopWebData
 * when the body has none.
 */
class ShopWebDetailsCallback(private val apiResponse: MutableLiveData<ShopWebDetailsResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val shopWebDetailsResponse: ShopWebDetailsResponse = gson.fromJson(
            jsonObject.toString(),
            ShopWebDetailsResponse::class.java
        )
        apiResponse.value = shopWebDetailsResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val shopWebDetailsResponse = ShopWebDetailsResponse()
        shopWebDetailsResponse.error = true
        shopWebDetailsResponse.message = error
        apiResponse.value = shopWebDetailsResponse
    }
}
