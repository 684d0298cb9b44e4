package com.renvavex.feature.payment.data.api

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * M-Pesa (Safaricom Ethiopia) Daraja interface: OAuth token, STK push and STK push query.
 */
interface MpesaApiService {

    /**
     * credentials is the Basic value of consumerKey:consumerSecret.
     */
    @GET("v1/token/generate?grant_type=client_credentials")
    suspend fun getAccessToken(
        @Header("Authorization") credentials: String
    ): Response<MpesaAuthResponse>

    @POST("mpesa/stkpush/v3/processrequest")
    suspend fun initiateStkPush(
        @Header("Authorization") authorization: String,
        @Body request: MpesaStkPushRequest
    ): Response<MpesaStkPushResponse>

    @POST("mpesa/stkpushquery/v1/query")
    suspend fun queryStkStatus(
        @Header("Authorization") authorization: String,
        @Body request: MpesaStkQueryRequest
    ): Response<MpesaStkQueryResponse>
}
