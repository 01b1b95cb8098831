/*
 * Parses the reply into a CategoryResponse, the same type CategoryListCallback fills, and sets it
 * on the caller's LiveData. A failure string yields an empty CategoryResponse with error true and
 * the message.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.CategoryResponse
import org.json.JSONObject

class BrandListCallback(private val apiResponse: MutableLiveData<CategoryResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {

        val gson = Gson()
        val brandListResponse: CategoryResponse = gson.fromJson(
            jsonObject.toString(),
            CategoryResponse::class.java
        )
        apiResponse.value = brandListResponse
    }

    /**
     * No JSON is involved here, so every other field keeps the default from CategoryResponse's
     * constructor.
     */
    override fun setErrorResponse(error: String) {
        val brandListResponse = CategoryResponse()
        brandListResponse.error = true
        brandListResponse.message = error
        apiResponse.value = brandListResponse
    }
}
