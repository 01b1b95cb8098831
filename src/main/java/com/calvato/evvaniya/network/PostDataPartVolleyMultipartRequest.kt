/*
 * A POST VolleyMultipartRequest that takes its headers, text fields and file parts from one
 * ApiInput, reading them when asked rather than at construction.
 */
package com.calvato.evvaniya.network

import com.android.volley.AuthFailureError
import com.android.volley.NetworkResponse
import com.android.volley.Request
import com.android.volley.Response
import com.calvato.evvaniya.others.VolleyMultipartRequest

open class PostDataPartVolleyMultipartRequest(private val input: ApiInput, url: String, listener: Response.Listener<NetworkResponse>, errorListener: Response.ErrorListener) : VolleyMultipartRequest(Request.Method.POST, url, listener, errorListener) {

    @Throws(AuthFailureError::class)
    override fun getHeaders(): MutableMap<String, String> {
        // Same copy-or-default header rule as the JSON request classes: a new HashMap built from
        // input.headers, or else Volley's empty default.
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


    @Throws(AuthFailureError::class)
    override fun getParams(): Map<String?, String?>? {
        // Returns input.paramsData itself, not a copy.
        return input.paramsData
    }

    override fun getByteData(): Map<String?, VolleyMultipartRequest.DataPart>? {
        // Returns input.paramsImg itself, not a copy.
        return input.paramsImg
    }
}
