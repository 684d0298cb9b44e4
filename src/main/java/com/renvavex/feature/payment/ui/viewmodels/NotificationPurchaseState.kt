/*
 * Immutable snapshot of the notification purchase screen, built as a value-compared data class.
 */
package com.renvavex.feature.payment.ui.viewmodels

import com.renvavex.core.domain.models.NotificationRecommendation
import com.renvavex.core.domain.models.NotificationTariff

/**
 * Fields are independent stored values: totalCost is not computed from quantity or selectedTariff,
 * so any change to those must also replace totalCost through copy(). Starting values are quantity
 * 20, tariff BRONZE and cost 100.0.
 */
data class NotificationPurchaseState(
    val productId: String = "",
    val quantity: Int = 20,
    val selectedTariff: NotificationTariff? = NotificationTariff.BRONZE,
    val totalCost: Double = 100.0,
    val paymentMethod: String = "chapa",
    val subscribedUsersCount: Int? = null,
    val currentNotificationUsage: Int = 0,
    val maxNotifications: Int = 0,
    val isLoading: Boolean = false,
    val isPaymentSuccess: Boolean = false,
    val paymentUrl: String? = null,
    val error: String? = null,
    val aiRecommendation: NotificationRecommendation? = null,
    val isAnalyzingBulk: Boolean = false,
    val bulkAnalysisNote: String? = null,
    val minimumQuantity: Int = 0
)
