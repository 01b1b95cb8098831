/*
 * Sends JSON GET and POST requests and multipart POST requests through Volley and reports each
 * outcome to an ApiResponseCallback. Each method first checks connectivity with NetworkUtils;
 * offline, it calls setErrorResponse at once with the no-connection message and queues nothing.
 * Online, it builds a request subclass from the ApiInput, which supplies headers and, for
 * multipart, fields and file parts. It then sets a retry policy and queues the request through
 * AppController. Replies and server errors are passed to ApiDataDialog.load with the URL, method,
 * request body, headers, status and body. Volley errors are mapped to localized messages.
 */
package com.calvato.evvaniya.network

import android.util.Log
import com.android.volley.AuthFailureError
import com.android.volley.DefaultRetryPolicy
import com.android.volley.NetworkError
import com.android.volley.NoConnectionError
import com.android.volley.ParseError
import com.android.volley.ServerError
import com.android.volley.TimeoutError
import com.calvato.evvaniya.R
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.network.local.ApiDataDialog
import com.calvato.evvaniya.others.AppController
import com.calvato.evvaniya.utils.NetworkUtils
import com.calvato.evvaniya.utils.UiUtils
import org.json.JSONException
import org.json.JSONObject

object Api {

    /**
     * Initial socket timeout in milliseconds for every request here, 50 seconds.
     */
    private var MY_SOCKET_TIMEOUT_MS = 50000

    /**
     * Prefix for the log tags below, combined with " Request" or " response".
     */
    var TAG = "Api"

    /**
     * Queues a POST whose body is input.jsonObject and whose headers come from
     * PostMethodJsonObjectRequest.getHeaders. The result reaches apiResponseCallback later, except
     * offline, where the error callback runs before this returns.
     */
    fun postMethod(input: ApiInput, apiResponseCallback: ApiResponseCallback) {

        UiUtils.showLog(TAG + " Request", input.url + " " + input.jsonObject + " " + input.headers)

        if (NetworkUtils.isNetworkConnected(input.context)) {

            val jsonObjectRequest = object : PostMethodJsonObjectRequest(
                input, input.url,
                input.jsonObject,
                { response ->

                    UiUtils.showLog(TAG + " response", input.url + " " + response)
                    // The caller hears of success before the exchange is recorded. The listener
                    // only gets the parsed body, so the status passed on is the literal "200".
                    apiResponseCallback.setResponseSuccess(response)

                    ApiDataDialog(input.context!!).load(input.url, "POST", input.jsonObject, input.headers, "200", response.toString())
                },
                { error ->
                    if (error.networkResponse != null) {
                        // networkResponse is present only when the server actually answered, so
                        // only then are the raw body and real status code logged and recorded.
                        // Errors with no reply, such as a no-connection error, skip this.
                        val networkResponse = error.networkResponse
                        Log.d("Server Error:" + input.url, "" + String(
                            networkResponse.data,
                            Charsets.UTF_8
                        ))

                        ApiDataDialog(input.context!!).load(
                            input.url,
                            "POST",
                            input.jsonObject,
                            input.headers,
                            networkResponse.statusCode.toString(),
                            String(networkResponse.data, Charsets.UTF_8)
                        )
                    }
                    // Branches are tested in order. NoConnectionError is a subclass of
                    // NetworkError in Volley, so listing it first gives it the no-connection
                    // message rather than the generic network one. Each branch reads its string
                    // through input.context?., so with a null context no error callback is made.
                    when (error) {
                        is TimeoutError, is NoConnectionError -> {
                            input.context?.getString(R.string.no_internet_connection)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is AuthFailureError -> {
                            // Volley raises AuthFailureError for 401 and 403 replies, reported
                            // here as an expired session.
                            input.context?.getString(R.string.session_expired)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is ServerError -> {
                            // ServerError covers other error-status replies, such as a 500, whose
                            // body was already recorded above.
                            input.context?.getString(R.string.server_error)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is NetworkError -> {
                            input.context?.getString(R.string.network_error)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is ParseError -> {
                            input.context?.getString(R.string.parsing_error)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        else -> input.context?.getString(R.string.network_error)
                            ?.let { apiResponseCallback.setErrorResponse(it) }
                    }
                }) {

            }
            // A backoff multiplier of 1 makes Volley add the current timeout to itself on a retry.
            // With DEFAULT_MAX_RETRIES (one retry), the first attempt waits 50000 ms and the retry
            // 100000 ms.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f
            )
            UiUtils.showLog(TAG + " Request", input.toString())
            // Queued through AppController; the callbacks run later, when the queued request
            // completes.
            AppController.getInstance().addrequestToQueue(jsonObjectRequest)
        } else {
            // Offline case: reported at once on the calling thread, with the same message used for
            // timeouts.
            apiResponseCallback.setErrorResponse(input.context!!.getString(R.string.no_internet_connection))
        }
    }



    /**
     * Same flow as postMethod but for GET, with headers from GetMethodJsonObjectRequest;
     * input.jsonObject is still passed to the request and to the record.
     */
    fun getMethod(input: ApiInput, apiResponseCallback: ApiResponseCallback) {

        UiUtils.showLog(TAG + " Request", input.url + " " + input.jsonObject + " " + input.headers)

        if (NetworkUtils.isNetworkConnected(input.context)) {

            val jsonObjectRequest = object : GetMethodJsonObjectRequest(
                input, input.url,
                input.jsonObject,
                { response ->
                    apiResponseCallback.setResponseSuccess(response)
                    // Here the success callback runs before the log line. In both JSON methods, a
                    // callback that throws skips the ApiDataDialog record.
                    UiUtils.showLog(TAG + " Response", input.url + " " + response)
                    ApiDataDialog(input.context!!).load(input.url, "GET", input.jsonObject, input.headers, "200", response.toString())
                },
                { error ->
                    if (error.networkResponse != null) {
                        // Same rule as the POST path: only an actual server reply is logged and
                        // recorded, here tagged "GET".
                        val networkResponse = error.networkResponse
                        Log.d("Server Error:" + input.url, "" + String(
                            networkResponse.data,
                            Charsets.UTF_8
                        ))

                        ApiDataDialog(input.context!!).load(
                            input.url,
                            "GET",
                            input.jsonObject,
                            input.headers,
                            networkResponse.statusCode.toString(),
                            String(networkResponse.data, Charsets.UTF_8)
                        )
                    }
                    // Same mapping and branch order as in postMethod.
                    when (error) {
                        is TimeoutError, is NoConnectionError -> {
                            input.context?.getString(R.string.no_internet_connection)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is AuthFailureError -> {
                            input.context?.getString(R.string.session_expired)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is ServerError -> {
                            input.context?.getString(R.string.server_error)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is NetworkError -> {
                            input.context?.getString(R.string.network_error)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        is ParseError -> {
                            input.context?.getString(R.string.parsing_error)
                                ?.let { apiResponseCallback.setErrorResponse(it) }
                        }
                        else -> input.context?.getString(R.string.network_error)
                            ?.let { apiResponseCallback.setErrorResponse(it) }
                    }
                }) {

            }
            // Same 50000 ms timeout, with one retry at 100000 ms.
            jsonObjectRequest.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f
            )
            UiUtils.showLog(TAG + " Request", input.toString())
            AppController.getInstance().addrequestToQueue(jsonObjectRequest)
        } else {
            apiResponseCallback.setErrorResponse(input.context!!.getString(R.string.no_internet_connection))
        }
    }

    /**
     * Queues a multipart POST built from input.paramsData and input.paramsImg via
     * PostDataPartVolleyMultipartRequest. Here the listener gets the raw NetworkResponse, so the
     * body must be decoded and parsed by hand.
     */
    fun postDataPartMethod(input: ApiInput, apiResponseCallback: ApiResponseCallback) {

        // Logs both the field and file maps; input.jsonObject plays no part in this request.
        UiUtils.showLog(TAG + " Request", input.url + " " + input.paramsData + " " + input.paramsImg + " " + input.headers)

        if (NetworkUtils.isNetworkConnected(input.context)) {
            val postDataPartVolleyMultipartRequest = object : PostDataPartVolleyMultipartRequest(
                    input, input.url, { response ->
                try {
                    // The body is decoded as UTF-8 regardless of any charset named in the response
                    // headers.
                    val resultResponse = String(response.data, Charsets.UTF_8)
                    // A body that is not a JSON object goes to the error callback as a parsing error.
                    val jsonResponse = JSONObject(resultResponse)
                    UiUtils.showLog(TAG + " response", input.url + " " + jsonResponse)
                    // This try block also covers the callback and the recording step. A
                    // JSONException thrown from either reaches the catch and sends the parsing
                    // message after success was already reported.
                    apiResponseCallback.setResponseSuccess(jsonResponse)
                    // The form fields are turned into a JSONObject for the record, which needs
                    // paramsData to be non-null; file parts are not recorded.
                    ApiDataDialog(input.context!!).load(input.url, "POST", JSONObject(input.paramsData!!), input.headers, "200", jsonResponse.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                    input.context?.getString(R.string.parsing_error)?.let { apiResponseCallback.setErrorResponse(it) }
                }
            }, { error ->
                if (error.networkResponse != null) {
                    val networkResponse = error.networkResponse
                    Log.d("Server Error:" + input.url, "" + String(
                            networkResponse.data,
                            Charsets.UTF_8
                    ))

                    ApiDataDialog(input.context!!).load(
                            input.url,
                            "POST",
                            JSONObject(input.paramsData!!),
                            input.headers,
                            networkResponse.statusCode.toString(),
                            String(networkResponse.data, Charsets.UTF_8)
                    )
                }
                // Mapping and order match postMethod; a body that is not JSON is caught in the
                // success listener above rather than arriving here.
                when (error) {
                    is TimeoutError, is NoConnectionError -> {
                        input.context?.getString(R.string.no_internet_connection)
                            ?.let { apiResponseCallback.setErrorResponse(it) }
                    }
                    is AuthFailureError -> {
                        input.context?.getString(R.string.session_expired)
                            ?.let { apiResponseCallback.setErrorResponse(it) }
                    }
                    is ServerError -> {
                        input.context?.getString(R.string.server_error)
                            ?.let { apiResponseCallback.setErrorResponse(it) }
                    }
                    is NetworkError -> {
                        input.context?.getString(R.string.network_error)
                            ?.let { apiResponseCallback.setErrorResponse(it) }
                    }
                    is ParseError -> {
                        input.context?.getString(R.string.parsing_error)
                            ?.let { apiResponseCallback.setErrorResponse(it) }
                    }
                    else -> input.context?.getString(R.string.network_error)
                        ?.let { apiResponseCallback.setErrorResponse(it) }
                }
            }) {

            }
            // Same timeout policy as the JSON requests.
            postDataPartVolleyMultipartRequest.retryPolicy = DefaultRetryPolicy(
                MY_SOCKET_TIMEOUT_MS,
                DefaultRetryPolicy.DEFAULT_MAX_RETRIES, 1f
            )
            AppController.getInstance().addrequestToQueue(postDataPartVolleyMultipartRequest)
        } else {
            // Offline case, reported before any request is built.
            apiResponseCallback.setErrorResponse(input.context!!.getString(R.string.no_internet_connection))
        }
    }

}
