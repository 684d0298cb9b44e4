package com.renvavex.feature.payment.data.config

/**
 * TeleBirr Payment Gateway configuration
 */
data class TelebirrConfig(
    val appId: String,
    val appKey: String,
    val privateKey: String,
    val shortCode: String,
    val publicKey: String,
    val notifyUrl: String,
    val baseUrl: String = System.getProperty("renvavex.backend.url", "http://127.0.0.1:8765/")!!,
    val timeout: Long = 30000
)
