/*
 * Retrofit form-encoded POST that looks up a product by barcode and shopper_id; the returned Call
 * must still be executed or enqueued.
 */
package com.calvato.evvaniya.interface_

import com.calvato.evvaniya.responses.ProductlistResponse
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    @FormUrlEncoded
    @POST("customer/productSearch_barcode")
    fun getProduct(@Field("barcode") barcode: String,
                   @Field("shopper_id") shopper_id: Int): Call<ProductlistResponse>
}
