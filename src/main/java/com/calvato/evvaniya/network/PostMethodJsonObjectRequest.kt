/*
 * Makes a Volley POST JsonObjectRequest that sends the given JSON body, with headers supplied from
 * the ApiInput; Api.postMethod builds it with its listeners.
 */
package com.calvato.evvaniya.network

import com.android.volley.AuthFailureError
import com.android.volley.Request
import com.android.volley.Response
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject

open class PostMethodJsonObjectRequest(private val input: ApiInput,
                                       url: String,
                                       jsonRequest: JSONObject?,
                                       listener: Response.Listener<JSONObject>,
                                       errorListener: Response.ErrorListener)
    : JsonObjectRequest(Request.Method.POST, url, jsonRequest, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // Returns a fresh copy of input.headers, or Volley's empty default when it is null. The
        // JSON content type is set by JsonObjectRequest separately, not through this map.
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
