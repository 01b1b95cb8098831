package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetWalletResponse
import org.json.JSONObject

/**
 * The success body is parsed as is; observers read its error flag.
 */
class WalletCallback(private val apiResponse: MutableLiveData<GetWalletResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val walletResponse: GetWalletResponse = gson.fromJson(
            jsonObject.toString(),
            GetWalletResponse::class.java
        )
        apiResponse.value = walletResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val walletResponse = GetWalletResponse()
        walletResponse.error = true
        walletResponse.message = error
        apiResponse.value = walletResponse
    }
}
