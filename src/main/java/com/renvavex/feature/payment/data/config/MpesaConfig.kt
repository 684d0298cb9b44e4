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
    val baseUrl: String = "https://apisandbox.safaricom.et/",
    val timeout: Long = 30000
)
