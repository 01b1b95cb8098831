/*
 * Publishes the outcome of a registration request as a RegisterResponse on the supplied LiveData.
 * When the server reports error true, its status array is flattened to a single string before Gson
 * parsing. Otherwise the body is parsed as received, and transport failures yield a locally built
 * error object.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.RegisterResponse
import org.json.JSONObject

class RegisterCallback(private val apiResponse: MutableLiveData<RegisterResponse>) :
        ApiResponseCallback {
    override fun setResponseSuccess(jsonObject: JSONObject) {
        var registerResponse: RegisterResponse
        if (jsonObject.getBoolean("error")) {
            // On error the status comes as an array; keep only its first entry
            jsonObject.put("status", jsonObject.getJSONArray("status").get(0).toString())
            registerResponse = Gson().fromJson(jsonObject.toString(), RegisterResponse::class.java)
            apiResponse.value = registerResponse
        } else {
            registerResponse = Gson().fromJson(jsonObject.toString(), RegisterResponse::class.java)
            apiResponse.value = registerResponse
        }
    }

    override fun setErrorResponse(error: String) {
        var registerResponse: RegisterResponse = RegisterResponse()
        registerResponse.error = true
        registerResponse.message = error
        apiResponse.value = registerResponse
    }
}
