package com.calvato.evvaniya.session

import androidx.core.content.ContextCompat
import com.calvato.evvaniya.others.AppController
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object Constants {

    object Common {
        const val CURRENCY = "₹"

        /**
         * Page size of every paged list; also the new-arrival count when the shop sends none.
         */
        const val LIMIT = 10

        /**
         * True until the first cart load of this process.
         */
        var IS_FIRST_OPEN = true
    }

    private var retrofit: Retrofit? = null

    /**
     * Retrofit on the shop's base URL (SharedHelper.baseurl), built again when that URL changes.
     */
    @Synchronized
    fun dummy(): Retrofit {
        val baseUrl = SharedHelper(AppController.getInstance()).baseurl
        if (retrofit == null || retrofit!!.baseUrl().toString() != baseUrl) {
            retrofit = Retrofit.Builder()
                .baseUrl(baseUrl)
                .callbackExecutor(ContextCompat.getMainExecutor(AppController.getInstance()))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }
        return retrofit!!
    }
}
