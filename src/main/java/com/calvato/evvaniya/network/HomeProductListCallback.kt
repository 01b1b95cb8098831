/*
 * Feeds home-screen product replies into a ProductlistResponse on the caller's LiveData. When
 * error is false, the data array is replaced by repository.productScan's result before Gson parses
 * the whole object. An error reply is parsed unchanged, and a failure string gives an empty
 * response marked as an error.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class HomeProductListCallback  (
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository,
) : ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()

        // A missing or non-boolean error key makes getBoolean throw before anything is published.
        if (jsonObject.getBoolean("error")) {
            val productlistResponse: ProductlistResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )

            apiResponse.value = productlistResponse


        } else {

            // The replacement must happen before fromJson, because the parse reads the modified
            // jsonObject.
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
