/*
 * Delivers a category's product list to observers as a ProductlistResponse. On a body whose error
 * flag is false, the data array goes through repository.productScan and is stored back under data
 * before Gson parses the whole object. Bodies flagged as errors are parsed unchanged, and request
 * failures produce a hand-built error response.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class ProductsByCategoryCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        if (!jsonObject.getBoolean("error")) {
            // Replace the product list with the one processed by the repository before parsing
            val data = jsonObject.getJSONArray("data")
            // put replaces the existing data key on the caller's JSONObject itself, so the
            // incoming object is modified in place rather than copied.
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
