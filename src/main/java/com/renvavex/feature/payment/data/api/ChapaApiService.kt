/*
 * Retrofit interface that starts a payment by POSTing a JSON body and then verifies it by GETting
 * its reference. Both calls return the raw Response for callers to inspect.
 */
package com.renvavex.feature.payment.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path

interface ChapaApiService {
    @POST("payments/chapa/initiate")
    suspend fun initiatePayment(
        @Body request: ChapaInitRequest
    ): Response<ChapaInitResponse>

    /**
     * txRef fills the path segment, and Retrofit URL-encodes it by default.
     */
    @GET("payments/chapa/verify/{txRef}")
    suspend fun verifyPayment(
        @Path("txRef") txRef: String
    ): Response<ChapaVerifyResponse>
}
