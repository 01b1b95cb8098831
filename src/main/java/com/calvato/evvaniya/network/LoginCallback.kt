/*
 * Publishes the outcome of a login request as a LoginResponse on the supplied LiveData, either
 * parsed from the server body or built locally when the request fails.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.LoginResponse
import org.json.JSONObject

class LoginCallback(private val apiResponse: MutableLiveData<LoginResponse>) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        var loginResponse: LoginResponse = Gson().fromJson(jsonObject.toString(), LoginResponse::class.java)
        // Assigning value directly needs the main thread, and LiveData throws if this runs on a
        // background thread.
        apiResponse.value = loginResponse
    }

    override fun setErrorResponse(error: String) {
        var loginResponse: LoginResponse = LoginResponse()
        loginResponse.error = true
        loginResponse.message = error
        apiResponse.value = loginResponse
    }
}
