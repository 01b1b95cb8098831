/*
 * Posts a ProductlistResponse to the LiveData, and when the server reports no error it first sends
 * the data array through Repository.productScan and then parses the result.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.ProductlistResponse
import org.json.JSONObject

class GetAllProductsCallback(
    private val apiResponse: MutableLiveData<ProductlistResponse>,
    private val repository: Repository
) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        // getBoolean throws a JSONException if error is absent or not a boolean, so the reply must
        // always carry that key.
        if (jsonObject.getBoolean("error")) {
            val response: ProductlistResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )
            // When the server says error is true, the body is parsed unchanged and the data array
            // is never read.
            apiResponse.value = response
        } else {
            // This path requires a data array. For a reply such as error false with three
            // products, the array goes to productScan, its return value replaces data in
            // jsonObject, and that edited object is parsed.
            val jsonArray = jsonObject.getJSONArray("data")
            val data = repository.productScan(jsonArray)
            jsonObject.put("data", data)
            val response: ProductlistResponse = gson.fromJson(
                jsonObject.toString(),
                ProductlistResponse::class.java
            )
            apiResponse.value = response
        }
    }

    /**
     * A transport failure becomes a ProductlistResponse with error true and the message set.
     */
    override fun setErrorResponse(error: String) {
        val response = ProductlistResponse()
        response.error = true
        response.message = error
        apiResponse.value = response
    }

}
