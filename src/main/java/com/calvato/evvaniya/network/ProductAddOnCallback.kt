package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductAddonResponse
import org.json.JSONObject

/**
 * product_how_to_use is read from the top level of the body, beside data.
 */
class ProductAddOnCallback(private val apiResponse: MutableLiveData<ProductAddonResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val addonResponse: ProductAddonResponse = gson.fromJson(
            jsonObject.toString(),
            ProductAddonResponse::class.java
        )
        apiResponse.value = addonResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val addonResponse = ProductAddonResponse()
        addonResponse.error = true
        addonResponse.message = error
        apiResponse.value = addonResponse
    }
}
