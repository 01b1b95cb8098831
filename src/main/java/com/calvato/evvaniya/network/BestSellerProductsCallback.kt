/*
 * Parses a best-seller reply into a ProductlistResponse for the caller's LiveData. On a non-error
 * reply, the data array goes through repository.productScan first and its result replaces data.
 * Error replies are parsed as they are, and a failure string yields a response flagged as an
 * error.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class BestSellerProductsCallback(
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository,
) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()

        // getBoolean throws if the error key is missing or is not a boolean, so every reply must
        // carry it.
        if (jsonObject.getBoolean("error")) {
            val productlistResponse: ProductlistResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )

            apiResponse.value = productlistResponse


        } else {

            // Swapping data before the Gson call is what makes the parsed products reflect
            // productScan's output rather than the raw server array.
            jsonObject.put("data", repository.productScan(jsonObject.getJSONArray("data")))
            val productlistResponse: ProductlistResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )

            apiResponse.value = productlistResponse
        }
    }

    override fun setErrorResponse(error: String) {
        val productlistResponse = ProductlistResponse()
        productlistResponse.error = true
        productlistResponse.message = error
        apiResponse.value = productlistResponse

    }

}
