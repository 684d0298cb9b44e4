package com.renvavex.feature.payment.di

import com.renvavex.feature.payment.data.api.CbeBirrApiService
import com.renvavex.feature.payment.data.api.ChapaApiService
import com.renvavex.feature.payment.data.api.MpesaApiService
import com.renvavex.feature.payment.data.api.TelebirrApiService
import com.renvavex.feature.payment.data.config.CbeBirrConfig
import com.renvavex.feature.payment.data.config.MpesaConfig
import com.renvavex.feature.payment.data.config.TelebirrConfig
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The payment providers' configs and API services. Every base URL is the one setting
 * `renvavex.backend.url` (this machine by default), where the backend and its payment routes answer.
 * No merchant key is configured, so Telebirr refuses to sign.
 */
@Module
@InstallIn(SingletonComponent::class)
object PaymentFeatureModule {

    private val backendUrl: String
        get() = System.getProperty("renvavex.backend.url", "http://127.0.0.1:8765/")!!

    private fun retrofit(baseUrl: String, client: OkHttpClient): Retrofit =
        Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    @Provides
    @Singleton
    fun provideTelebirrConfig(): TelebirrConfig = TelebirrConfig(
        appId = "RENVAVEX_TELEBIRR_APP",
        appKey = "",
        privateKey = "",
        shortCode = "RENVAVEX_TELEBIRR_SHORT",
        publicKey = "",
        notifyUrl = backendUrl + "payments/telebirr/notify"
    )

    @Provides
    @Singleton
    fun provideCbeBirrConfig(): CbeBirrConfig = CbeBirrConfig(
        appId = "RENVAVEX_CBE_APP",
        appKey = "RENVAVEX_CBE_KEY",
        shortCode = "RENVAVEX_CBE_SHORT",
        notifyUrl = backendUrl + "payments/cbe/notify"
    )

    @Provides
    @Singleton
    fun provideMpesaConfig(): MpesaConfig = MpesaConfig(
        consumerKey = "RENVAVEX_MPESA_KEY",
        consumerSecret = "RENVAVEX_MPESA_SECRET",
        businessShortCode = "RENVAVEX_MPESA_SHORT",
        passKey = "RENVAVEX_MPESA_PASS",
        callbackUrl = backendUrl + "payments/mpesa/callback"
    )

    @Provides
    @Singleton
    fun provideChapaApiService(client: OkHttpClient): ChapaApiService =
        retrofit(backendUrl, client).create(ChapaApiService::class.java)

    @Provides
    @Singleton
    fun provideTelebirrApiService(config: TelebirrConfig, client: OkHttpClient): TelebirrApiService =
        retrofit(config.baseUrl, client).create(TelebirrApiService::class.java)

    @Provides
    @Singleton
    fun provideCbeBirrApiService(config: CbeBirrConfig, client: OkHttpClient): CbeBirrApiService =
        retrofit(config.baseUrl, client).create(CbeBirrApiService::class.java)

    @Provides
    @Singleton
    fun provideMpesaApiService(config: MpesaConfig, client: OkHttpClient): MpesaApiService =
        retrofit(config.baseUrl, client).create(MpesaApiService::class.java)
}
