/*
 * Parses an invoice reply into an InvoiceResponse with Gson and sets it on the caller's LiveData.
 * A failure string instead sets an empty InvoiceResponse with error true and the message, so
 * observers see one type either way.
 */
package com.calvato.evvaniya.network

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.responses.InvoiceResponse
import org.json.JSONObject

class InvoiceCallback(private val apiResponse: MutableLiveData<InvoiceResponse>) :
    ApiResponseCallback {

    override fun setResponseSuccess(jsonObject: JSONObject) {


        val gson = Gson()
        val invoiceResponse: InvoiceResponse = gson.fromJson(
            jsonObject.toString(),
            InvoiceResponse::class.java
        )
        apiResponse.value = invoiceResponse
    }

    override fun setErrorResponse(error: String) {
        val invoiceResponse = InvoiceResponse()
        invoiceResponse.error = true
        invoiceResponse.message = error
        apiResponse.value = invoiceResponse
    }
}
