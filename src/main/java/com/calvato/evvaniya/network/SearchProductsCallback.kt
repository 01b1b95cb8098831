/*
 * Delivers product search results to observers as a ProductlistResponse. When the body's error
 * flag is false, data is replaced with repository.productScan applied to the original array, and
 * then Gson parses the whole object. Error bodies are parsed unchanged, and request failures are
 * wrapped in a locally built response.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class SearchProductsCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        // The error flag is read before any parsing, and a missing or non-boolean flag throws
        // JSONException here.
        if (!jsonObject.getBoolean("error")) {
            // Replace the product list with the one processed by the repository before parsing
            val data = jsonObject.getJSONArray("data")
            jsonObject.put("data", repository.productScan(data))
            var productlistResponse: ProductlistResponse = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
            apiResponse.value = productlistResponse
        } else
            apiResponse.value = Gson().fromJson(jsonObject.toString(), ProductlistResponse::class.java)
    }

    override fun setErrorResponse(error: String) {
        var productlistResponse: ProductlistResponse = ProductlistResponse()
        productlistResponse.error = true
        productlistResponse.message = error
        apiResponse.value = productlistResponse
    }
}
