package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetRewardResponse
import org.json.JSONObject

/**
 * The success body is parsed as is; observers read its error flag.
 */
class RewardCallback(private val apiResponse: MutableLiveData<GetRewardResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val rewardResponse: GetRewardResponse = gson.fromJson(
            jsonObject.toString(),
            GetRewardResponse::class.java
        )
        apiResponse.value = rewardResponse
    }

    /**
     * A failure becomes a default response with error true and message set.
     */
    override fun setErrorResponse(error: String) {
        val rewardResponse = GetRewardResponse()
        rewardResponse.error = true
        rewardResponse.message = error
        apiResponse.value = rewardResponse
    }
}
