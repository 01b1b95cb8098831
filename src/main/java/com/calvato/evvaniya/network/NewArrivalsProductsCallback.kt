/*
 * Parses a new-arrivals reply into a ProductlistResponse on the caller's LiveData. If error is
 * false, the data array is run through repository.productScan and replaced with the result before
 * the Gson parse. An error reply is parsed directly, and a failure string yields an empty response
 * with error true and the message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class NewArrivalsProductsCallback (
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository
) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()

        // getBoolean throws when the error key is missing or is not a boolean, so nothing is
        // published then.
        if (jsonObject.getBoolean("error")) {
            val productlistResponse: ProductlistResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )

            apiResponse.value = productlistResponse


        } else {

            // Replacing data ahead of fromJson is what makes the parsed list carry productScan's
            // output.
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
