package com.renvavex.feature.payment.data.config

/**
 * M-Pesa API Configuration
 */
data class MpesaConfig(
    val consumerKey: String,
    val consumerSecret: String,
    val businessShortCode: String,
    val passKey: String,
    val callbackUrl: String,
    val baseUrl: String = System.getProperty("renvavex.backend.url", "http://127.0.0.1:8765/")!!,
    val timeout: Long = 30000
)
