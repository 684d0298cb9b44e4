/*
 * Retrofit interface that POSTs JSON bodies to start a payment and to query its status. Both calls
 * suspend and return the raw Response, so callers must check the HTTP status and body themselves.
 */
package com.renvavex.feature.payment.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface CbeBirrApiService {

    @POST("transaction/initiate")
    suspend fun initiatePayment(
        @Body request: CbeBirrInitRequest
    ): Response<CbeBirrInitResponse>

    @POST("transaction/query")
    suspend fun queryPaymentStatus(
        @Body request: CbeBirrQueryRequest
    ): Response<CbeBirrQueryResponse>
}
