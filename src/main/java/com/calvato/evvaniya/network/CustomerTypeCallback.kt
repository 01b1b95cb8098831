/*
 * Parses a customer-type reply into a GetCustomerType and sets it on the caller's LiveData without
 * inspecting it first. On a failure string it instead sets a new GetCustomerType with error true
 * and the message, so observers read the error state from one type.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.GetCustomerType
import org.json.JSONObject

class CustomerTypeCallback(private val apiResponse: MutableLiveData<GetCustomerType>) :
    ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        val gson = Gson()
        val getCustomerTypeResponse: GetCustomerType = gson.fromJson(
            jsonObject.toString(),
            GetCustomerType::class.java
        )
        apiResponse.value = getCustomerTypeResponse
    }

    override fun setErrorResponse(error: String) {
        val getCustomerTypeResponse = GetCustomerType()
        getCustomerTypeResponse.error = true
        getCustomerTypeResponse.message = error
        apiResponse.value = getCustomerTypeResponse
    }
}
