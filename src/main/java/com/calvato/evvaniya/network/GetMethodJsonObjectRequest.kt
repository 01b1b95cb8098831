/*
 * Makes a Volley GET JsonObjectRequest whose headers come from the given ApiInput; Api.getMethod
 * builds it and supplies the URL, the optional JSON body and the listeners.
 */
package com.calvato.evvaniya.network

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

open class GetMethodJsonObjectRequest(private val input: ApiInput,
                                      url: String,
                                      jsonRequest: JSONObject?,
                                      listener: Response.Listener<JSONObject>,
                                      errorListener: Response.ErrorListener) :
        JsonObjectRequest(Request.Method.GET, url, jsonRequest, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // Copies input.headers into a fresh HashMap each time Volley asks, so changes to the
        // result don't reach input. With no headers, it returns Volley's default, an empty map.
        return if (input.headers != null) {
            val params: MutableMap<String, String> = HashMap()
            for ((key, value) in input.headers!!) {
                params[key] = value
            }
            params
        } else {
            super.getHeaders()
        }
    }

}
