package com.renvavex.core

import com.renvavex.core.network.api.ApiService
import com.renvavex.core.network.di.NetworkModule
import okhttp3.OkHttpClient

/**
 * The ApiService for code outside dependency injection (the remote data source's calls). It talks
 * to the same base URL, with the same converter and interceptors, as NetworkModule's client, but
 * without the disk cache, which needs a Context.
 */
object RetrofitClient {
    val apiService: ApiService by lazy {
        val client = OkHttpClient.Builder()
            .addInterceptor(NetworkModule.provideAuthInterceptor())
            .addInterceptor(NetworkModule.provideLoggingInterceptor())
            .build()
        NetworkModule.provideApiService(NetworkModule.provideRetrofit(client, NetworkModule.provideMoshi()))
    }
}
