/*
 * Parses a cart reply into a GetCartResponse for the caller's LiveData. On a non-error reply, each
 * entry of data.order has its product replaced by productScan's result, and then the edited JSON
 * is parsed. Error replies are parsed untouched, and failure strings become a response flagged as
 * an error.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetCartResponse
import org.json.JSONArray
import org.json.JSONObject

class CartCallback(
    private val apiResponse: MutableLiveData<GetCartResponse>,
    private val repository: Repository,
) : ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {

        val gson = Gson()

        if (jsonObject.getBoolean("error")) {
            val cartListResponse: GetCartResponse = gson.fromJson(
                jsonObject.toString(),
                GetCartResponse::class.java)
            apiResponse.value = cartListResponse
        } else {
            val list = jsonObject.getJSONObject("data").getJSONArray("order")
            // The array is taken from inside jsonObject, so the per-entry edits appear in the
            // later toString. An empty order array goes straight to parsing.
            for (i in 0 until list.length())
            {
                val resultOrderProduct = list.getJSONObject(i).getJSONObject("product")
                // Wrapping the lone product at index 0 lets the array-based productScan handle one
                // item, and get(0) takes the first result back.
                list.getJSONObject(i).put(
                    "product",
                    repository.productScan(JSONArray().put(0, resultOrderProduct)).get(0)

                )
            }

            val cartListResponse: GetCartResponse = gson.fromJson(
                jsonObject.toString(),
                GetCartResponse::class.java

            )
            apiResponse.value = cartListResponse
        }


    }

    override fun setErrorResponse(error: String) {
        val cartListResponse = GetCartResponse()

        cartListResponse.error = true
        cartListResponse.message = error
        apiResponse.value = cartListResponse
    }
}
