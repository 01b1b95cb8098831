/*
 * Tests the network layer below the ViewModel by calling Api.getMethod and Api.postDataPartMethod
 * directly with an ApiInput and a callback. The error tests check which string resource reaches
 * setErrorResponse for an HTTP error, for no active network and for a body that is not JSON. The
 * last test feeds Repository.productScan raw product JSON and checks the fields it adds or fills
 * in for the screens. Backend.point sets up the stub backend for shop 45 before each test, and
 * both GET cases go through callGet, which waits for either callback.
 */
package com.calvato.evvaniya

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import org.robolectric.RuntimeEnvironment
import com.calvato.evvaniya.interface_.ApiResponseCallback
import com.calvato.evvaniya.network.Api
import com.calvato.evvaniya.network.ApiInput
import com.calvato.evvaniya.network.Repository
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NetworkLayerTest {

    private val app: Application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        Backend.point(app, shopId = 45)
    }

    @Test
    fun apiMapsAnHttpErrorAndAMissingNetworkToTheirTexts() {
        // An unknown path on the stub is expected to map to server_error.
        assertEquals(app.getString(R.string.server_error), callGet(Backend.server.baseUrl() + "no_such_endpoint"))

        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network info, the call ends with no_internet_connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        assertEquals(app.getString(R.string.no_internet_connection), callGet(Backend.server.baseUrl() + "banner_customer/45"))
    }

    @Test
    fun aMultipartAnswerThatIsNotJsonReachesTheErrorCallback() {
        // Port 0 lets the system pick a free port, which is read back from http.address.
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Every path answers 200 with the two bytes OK, matching the declared length of 2, so the
        // body arrives whole but is not JSON.
        http.createContext("/") { ex -> ex.sendResponseHeaders(200, 2); ex.responseBody.use { it.write("OK".toByteArray()) } }
        http.start()
        var error: String? = null
        val input = ApiInput()
        input.context = app
        input.url = "http://127.0.0.1:${http.address.port}/place_order"
        input.headers = HashMap()
        input.paramsData = hashMapOf("shop_id" to "45")
        input.paramsImg = HashMap()
        Api.postDataPartMethod(input, object : ApiResponseCallback {
            override fun setResponseSuccess(jsonObject: JSONObject) {}
            override fun setErrorResponse(errorMsg: String) { error = errorMsg }
        })
        // The finally block stops the server even when the wait fails.
        try { settle { error != null } } finally { http.stop(0) }
        assertEquals(app.getString(R.string.parsing_error), error)
    }

    /**
     * Returns the error text, or null when the success callback ran.
     */
    private fun callGet(url: String): String? {
        var error: String? = null
        var done = false
        val input = ApiInput()
        input.context = app
        input.url = url
        input.headers = HashMap()
        Api.getMethod(input, object : ApiResponseCallback {
            override fun setResponseSuccess(jsonObject: JSONObject) { done = true }
            override fun setErrorResponse(errorMsg: String) { error = errorMsg; done = true }
        })
        settle { done }
        return error
    }

    @Test
    fun productScanFillsWhatTheScreensDereference() {
        val bare = JSONObject("""{"id":7,"name":"Salt","brand":null,"file":"salt.png",
            "quantities":[{"id":70,"amount":"100","offer_price":"80","stock":"5","product_unit":{"name":"kg"}},
                          {"id":71,"amount":"50","offer_price":"0","stock":"2","product_unit":{"name":"g"}}]}""")
        val noUnits = JSONObject("""{"id":8,"name":"Bag"}""")
        val out = Repository.instance.productScan(JSONArray().put(bare).put(noUnits))

        assertEquals(2, out.length())
        val first = out.getJSONObject(0)
        assertEquals(7, first.getInt("id"))
        assertEquals("salt.png", first.getJSONArray("files").getString(0))
        // A null brand becomes an object with an empty name, and the single file becomes a
        // one-entry files array.
        assertEquals("", first.getJSONObject("brand").getString("name"))
        // Each quantity gets a savedpercentage: amount 100 with offer 80 gives (100 − 80) / 100 =
        // 20 percent, while an offer price of 0 gives 0 rather than 100.
        assertEquals("20", first.getJSONArray("quantities").getJSONObject(0).getString("savedpercentage"))
        assertEquals("0", first.getJSONArray("quantities").getJSONObject(1).getString("savedpercentage"))
        // The product itself carries 20, takes the first quantity's id 70 as sqtyid, and gets no
        // iscart key.
        assertEquals("20", first.getString("savedpercentage"))
        assertEquals(70, first.getInt("sqtyid"))
        assertFalse(first.has("iscart"))

        val second = out.getJSONObject(1)
        // A product with no file and no quantities still gets empty files and quantities arrays.
        assertEquals(0, second.getJSONArray("files").length())
        assertEquals(0, second.getJSONArray("quantities").length())
    }
}
