package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.WishlistResponse
import org.json.JSONObject

/**
 * The success body is parsed as is; observers read its error flag.
 */
class WishListCallback(private val apiResponse: MutableLiveData<WishlistResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val wishlistResponse: WishlistResponse = gson.fromJson(
            jsonObject.toString(),
            WishlistResponse::class.java
        )
        apiResponse.value = wishlistResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val wishlistResponse = WishlistResponse()
        wishlistResponse.error = true
        wishlistResponse.message = error
        apiResponse.value = wishlistResponse
    }
}
