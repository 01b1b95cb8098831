/*
 * Receives a parsed JSON reply on success, or a message string on failure.
 */
package com.calvato.evvaniya.interface_

import org.json.JSONObject

interface ApiResponseCallback {
    fun setResponseSuccess(jsonObject: JSONObject)
    fun setErrorResponse(errorMsg: String)
}
