/*
 * Holds one immutable snapshot of the notifications screen: list, unread count, open notification
 * and purchase, load and error flags, checkout progress and AI consultation results. Every field
 * has a default, so NotificationState() is a valid starting value.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.Notification
import com.renvavex.core.domain.models.NotificationPurchase
import com.renvavex.feature.notification.domain.models.AnalyzedNotificationDeal
import com.renvavex.feature.notification.domain.models.NotificationSortCriterion

data class NotificationState(
    val notifications: List<Notification> = emptyList(),
    val unreadCount: Int = 0,
    val currentNotification: Notification? = null,
    val notificationPurchase: NotificationPurchase? = null,
    val isLoading: Boolean = false,
    val isRefreshing: Boolean = false,
    val error: String? = null,
    // Checkout
    val checkoutStatus: CheckoutStatus = CheckoutStatus.IDLE,
    val checkoutPaymentUrl: String? = null,
    // AI Bulk Consultation
    val isAiConsultationActive: Boolean = true,
    val isAnalyzingBulk: Boolean = false,
    val selectedCriterion: NotificationSortCriterion = NotificationSortCriterion.MAXIMIZE_PROFIT,
    val topAnalyzedDeals: List<AnalyzedNotificationDeal> = emptyList(),
    val aiConsultationSummary: String? = null
)
