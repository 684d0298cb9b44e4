package com.renvavex.feature.payment.data.config

/**
 * CBE Birr API Configuration
 */
data class CbeBirrConfig(
    val appId: String,
    val appKey: String,
    val shortCode: String,
    val notifyUrl: String,
    val baseUrl: String = "https://api.cbe.com.et/birr/",
    val timeout: Long = 30000
)
