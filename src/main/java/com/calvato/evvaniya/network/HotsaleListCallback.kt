/*
 * Parses a hot-sale reply into a ProductlistResponse for the caller's LiveData. A non-error reply
 * has its data array passed through repository.productScan and overwritten with the result before
 * parsing. Error replies are parsed as they are, and failure strings become an empty response with
 * error true.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class HotsaleListCallback (
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository,
) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()

        // getBoolean throws if the error key is absent or not a boolean.
        if (jsonObject.getBoolean("error")) {
            val productlistResponse: ProductlistResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )

            apiResponse.value = productlistResponse


        } else {

            // Overwriting data first means the published products are productScan's output, not
            // the raw array.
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
