/*
 * Delivers a brand's product list to observers as a ProductlistResponse. When the body's error
 * flag is false, the data array is passed through repository.productScan and written back before
 * Gson parsing. A body with error true is parsed unchanged, and transport failures produce a
 * locally built error response.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class ProductsByBrandCallback(private val apiResponse: MutableLiveData<ProductlistResponse>, private val repository: Repository) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        // getBoolean throws JSONException if the body has no error field or the field is not a
        // boolean, so a malformed body never reaches the LiveData.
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
