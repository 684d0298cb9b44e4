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
    val baseUrl: String = "https://196.188.120.3:10443/service-openup/",
    val timeout: Long = 30000
)
