package com.renvavex.feature.payment.data.config

/**
 * CBE Birr API Configuration
 */
data class CbeBirrConfig(
    val appId: String,
    val appKey: String,
    val shortCode: String,
    val notifyUrl: String,
    val baseUrl: String = System.getProperty("renvavex.backend.url", "http://127.0.0.1:8765/")!!,
    val timeout: Long = 30000
)
