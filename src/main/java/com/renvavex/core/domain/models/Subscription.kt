/*
 * Holds one subscription as read-only values whose only behavior is formatting its notification
 * credits as text.
 */
package com.renvavex.core.domain.models

import java.util.Date

data class Subscription(
    val id: String,
    val userId: String,
    val userType: UserType,
    val subscriptionType: SubscriptionType,
    val planType: String,
    val status: String,
    val startDate: Date,
    val endDate: Date,
    val isAutoRenew: Boolean,
    val notificationCount: Int,
    val maxNotifications: Int,
    val remainingNotifications: Int,
    val notificationFee: Double = 20.0,
    val totalPaid: Double,
    val subscriptionDetails: SubscriptionDetails,
    val filters: SubscriptionFilters,
    val isActive: Boolean = true
) {
    // getter مخصص للعدد المتبقي
    fun getRemainingCredits(): String {
        // With remainingNotifications 7 and maxNotifications 10 this yields "7 / 10"; both counts
        // are shown as stored, unchecked.
        return "$remainingNotifications / $maxNotifications"
    }
}
