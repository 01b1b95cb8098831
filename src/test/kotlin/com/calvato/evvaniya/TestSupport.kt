package com.calvato.evvaniya

import android.content.Context
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import com.google.firebase.FirebaseApp
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.calvato.evvaniya.session.SharedHelper
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The stub backend, started once per test class loader, and the settings that point the app at it. */
object Backend {
    val server: StubServer by lazy {
        StubServer.start(0).also {
            System.setProperty("evvaniya.base_url", it.baseUrl())
            System.setProperty("evvaniya.google_api_base", it.googleBaseUrl())
        }
    }

    /** Stores what SplashActivity would, so a screen or ViewModel started directly talks to the stub. */
    fun point(context: Context = RuntimeEnvironment.getApplication(), shopId: Int = 0): SharedHelper {
        processStart()
        val helper = SharedHelper(context)
        helper.baseurl = server.baseUrl()
        helper.baseId = 44
        if (shopId != 0) helper.shopId = shopId
        return helper
    }
}

/**
 * A process start as on a device: the manifest's FirebaseInitProvider runs (Robolectric leaves it out),
 * and what statics kept from an earlier test's Application is dropped: lifecycle's ViewModel factory
 * (every later ViewModel would read the first test's SharedHelper) and Material's SnackbarManager (an
 * earlier test's snackbar would queue every later one).
 */
fun processStart() {
    ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    val app = RuntimeEnvironment.getApplication()
    if (FirebaseApp.getApps(app).isEmpty())
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
}

/** Runs the main looper until [done] holds, while Volley's threads talk to the stub. */
fun settle(timeoutMs: Long = 20000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        if (System.currentTimeMillis() > end) fail("timed out waiting for the app")
        Thread.sleep(25)
    }
}

/** Observes [data] and waits for its first value. */
fun <T> LiveData<T>.await(): T {
    var value: T? = null
    observeForever { value = it }
    settle { value != null }
    return value!!
}
