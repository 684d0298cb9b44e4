package com.renvavex.feature.payment.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Telebirr Superapp HTTP interface.
 *
 * All three methods are suspending functions (coroutine-based, non-blocking).
 *
 * Services:
 *   getFabricToken → POST /payment/v1/token
 *   createPreOrder → POST /payment/v1/inapp/createOrder
 *   queryOrder     → POST /payment/v1/inapp/queryOrder
 */
interface TelebirrApiService {

    /**
     * The only call without an Authorization header, so it can run before any token is held.
     */
    @POST("payment/v1/token")
    suspend fun getFabricToken(
        @Header("X-APP-Key") xAppKey: String,
        @Body request: TelebirrTokenRequest
    ): Response<TelebirrTokenResponse>

    /**
     * Retrofit Response returns non-2xx statuses instead of throwing, so callers must check
     * isSuccessful and the body.
     */
    @POST("payment/v1/inapp/createOrder")
    suspend fun createPreOrder(
        @Header("X-APP-Key") xAppKey: String,
        @Header("Authorization") authorization: String,
        @Body request: TelebirrPreOrderRequest
    ): Response<TelebirrPreOrderResponse>

    @POST("payment/v1/inapp/queryOrder")
    suspend fun queryOrder(
        @Header("X-APP-Key") xAppKey: String,
        @Header("Authorization") authorization: String,
        @Body request: TelebirrQueryRequest
    ): Response<TelebirrQueryResponse>
}
