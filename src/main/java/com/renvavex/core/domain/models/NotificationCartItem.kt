/*
 * Prices one product's notification bundle: its costs are derived from count, unit price and an
 * optional AI fee each time they are read.
 */
package com.renvavex.core.domain.models

import com.renvavex.core.base.models.PaymentConstants
import java.util.UUID

data class NotificationCartItem(
    val id: String = UUID.randomUUID().toString(),
    val productId: String,
    val productName: String,
    val productCategory: String,
    val productImageUrl: String? = null,
    val notificationCount: Int = 10,
    val enableAiConsultation: Boolean = false,
    val pricePerNotification: Double = 5.0,
    val aiConsultationFee: Double = PaymentConstants.AI_CONSULTATION_FEE,
    val addedAt: Long = System.currentTimeMillis()
) {
    val notificationCost: Double
        get() = notificationCount * pricePerNotification

    val aiCost: Double
        get() = if (enableAiConsultation) aiConsultationFee else 0.0

    /**
     * With the defaults, 10 notifications at 5.0 cost 50.0, and the AI fee is added only when
     * enableAiConsultation is true.
     */
    val totalCost: Double
        get() = notificationCost + aiCost

    /**
     * Rejects blank ids or names and non-positive counts or unit prices; the AI fee is not checked
     * here.
     */
    fun isValid(): Boolean {
        return productId.isNotBlank() &&
               productName.isNotBlank() &&
               notificationCount > 0 &&
               pricePerNotification > 0
    }
}
