/*
 * Parses a branch list reply into a BranchlistResponse with Gson and sets it on the caller's
 * LiveData. A failure string instead produces an empty BranchlistResponse with error true and the
 * message, so observers handle both cases through one type.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.BranchlistResponse
import org.json.JSONObject

class BranchListCallback(private val apiResponse: MutableLiveData<BranchlistResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {

        val gson = Gson()
        val branchListResponse: BranchlistResponse = gson.fromJson(
            jsonObject.toString(),
            BranchlistResponse::class.java
        )
        apiResponse.value = branchListResponse
    }
    override fun setErrorResponse(error: String) {
        val branchListResponse = BranchlistResponse()
        branchListResponse.error = true
        branchListResponse.message = error
        apiResponse.value = branchListResponse
    }
}
