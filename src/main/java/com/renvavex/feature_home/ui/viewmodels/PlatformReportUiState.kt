package com.renvavex.feature_home.ui.viewmodels

/**
 * The platform's income report: withholding tax and commission from agreements, and the
 * subscription and notification fees from payments.
 */
data class PlatformReportUiState(
    val withholdingAmount: Double = 0.0,
    val commissionAmount: Double = 0.0,
    val subscriptionFeeAmount: Double = 0.0,
    val notificationFeeAmount: Double = 0.0,
    val isLoading: Boolean = false,
    val error: String? = null
)
