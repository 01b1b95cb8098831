/*
 * Parses a category list reply into a CategoryResponse and sets it on the caller's LiveData. A
 * failure string instead sets an empty CategoryResponse with error true and the message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CategoryResponse
import org.json.JSONObject

class CategoryListCallback(private val apiResponse: MutableLiveData<CategoryResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {

        val gson = Gson()
        // Both values of the flag lead to the same Gson parse. The check only matters because
        // getBoolean throws when the key is missing or is not a boolean.
        if (jsonObject.getBoolean("error")) {
            val catListResponse: CategoryResponse = gson.fromJson(
                jsonObject.toString(),
                CategoryResponse::class.java
            )
            apiResponse.value = catListResponse
        } else {
            val catListResponse: CategoryResponse = gson.fromJson(
                jsonObject.toString(),
                CategoryResponse::class.java
            )
            apiResponse.value = catListResponse
        }

    }

    override fun setErrorResponse(error: String) {
        val catListResponse = CategoryResponse()
        catListResponse.error = true
        catListResponse.message = error
        apiResponse.value = catListResponse
    }
}
