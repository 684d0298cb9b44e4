/*
 * Aggregates a user's cart items into totals that are recomputed from the item list on every read,
 * so a copy holding new items always reports matching sums.
 */
package com.renvavex.core.domain.models

data class NotificationCart(
    val userId: String,
    val items: List<NotificationCartItem> = emptyList()
) {
    val totalNotifications: Int
        get() = items.sumOf { it.notificationCount }

    val totalNotificationCost: Double
        get() = items.sumOf { it.notificationCost }

    val totalAiCost: Double
        get() = items.sumOf { it.aiCost }

    /**
     * Equals the sum of every item's totalCost.
     */
    val grandTotal: Double
        get() = totalNotificationCost + totalAiCost

    val itemCount: Int
        get() = items.size

    val aiConsultationCount: Int
        get() = items.count { it.enableAiConsultation }

    fun isEmpty(): Boolean = items.isEmpty()

    fun isNotEmpty(): Boolean = items.isNotEmpty()
}
