/*
 * Delivers a subcategory's product list to observers as a ProductlistResponse. If the error flag
 * is false, the data array is rewritten with the result of repository.productScan before Gson
 * parsing. Otherwise the body is parsed as received, and failed requests are reported through a
 * ProductlistResponse built with error and message set.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class ProductsBySubCategoryCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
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
