package com.calvato.evvaniya.network.local

import android.content.Context
import org.json.JSONObject

/**
 * Keeps the latest request/response exchanges of this process in memory, oldest first, so they
 * can be looked at later. Cheap and non-throwing, as Api calls it inside Volley's listeners;
 * the context is the request's and is not kept.
 */
class ApiDataDialog(context: Context) {

    class Exchange(
        val url: String,
        val method: String,
        val body: String?,
        val headers: Map<String, String>?,
        val statusCode: String,
        val response: String
    )

    fun load(
        url: String,
        method: String,
        body: JSONObject?,
        headers: Map<String, String>?,
        statusCode: String,
        response: String
    ) {
        val exchange = Exchange(url, method, body?.toString(), headers?.let { HashMap(it) }, statusCode, response)
        synchronized(exchanges) {
            exchanges.add(exchange)
            while (exchanges.size > MAX_EXCHANGES) exchanges.removeAt(0)
        }
    }

    companion object {
        private const val MAX_EXCHANGES = 50

        /**
         * The kept exchanges; read under a lock on the list itself.
         */
        val exchanges = ArrayList<Exchange>()
    }
}
