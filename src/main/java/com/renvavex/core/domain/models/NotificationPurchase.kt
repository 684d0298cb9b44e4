/*
 * Immutable record of a buyer's prepaid notification bundle. Each mutator returns a modified copy
 * instead of changing the object, so callers must keep the returned instance. The remaining count
 * and both status fields change together in useNotification.
 */
package com.renvavex.core.domain.models

import java.util.UUID

/**
 * Registra la compra de notificaciones por parte de un buyer
 */
data class NotificationPurchase(
    val id: String = UUID.randomUUID().toString(),
    val buyerId: String,
    val productCriteria: ProductCriteria,
    val numberOfNotifications: Int,
    val amountPaid: Double,
    val expectedAmount: Double,
    val notificationsReceived: Int = 0,
    val notificationsRemaining: Int = numberOfNotifications,
    val purchaseDate: Long  = System.currentTimeMillis(),
    val status1: String = "ACTIVE",
    val status: PurchaseStatus = PurchaseStatus.ACTIVE,
    val generatedOrderIds: List<String> = emptyList(),
    val activeAgreementId: String? = null, // Rastrea el acuerdo activo
    val expiresAt: Long = System.currentTimeMillis() + (30L * 24 * 60 * 60 * 1000) 
) {
    fun hasSufficientNotifications(): Boolean {
        return notificationsRemaining > 0
    }
    
    /**
     * Consumes one notification without checking the remaining count, so callers should check
     * hasSufficientNotifications first. Example: remaining 1 becomes 0, and both statuses become
     * COMPLETED.
     */
    fun useNotification(): NotificationPurchase {
        return copy(
            notificationsReceived = notificationsReceived + 1,
            notificationsRemaining = notificationsRemaining - 1,
            status1 = if (notificationsRemaining - 1 > 0) "ACTIVE" else "COMPLETED",
            status = if (notificationsRemaining - 1 > 0) PurchaseStatus.ACTIVE else PurchaseStatus.COMPLETED
        )
    }
    
    fun addGeneratedOrder(orderId: String): NotificationPurchase {
        return copy(generatedOrderIds = generatedOrderIds + orderId)
    }
    
    fun setActiveAgreement(agreementId: String): NotificationPurchase {
        return copy(activeAgreementId = agreementId)
    }
    
    /**
     * Compares the current time with expiresAt, which defaults to 30 days after construction. It
     * leaves the status unchanged; markAsExpired sets it.
     */
    fun isExpired(): Boolean {
        return System.currentTimeMillis() > expiresAt
    }
    
    fun markAsExpired(): NotificationPurchase {
        return copy(status1 = "EXPIRED", status = PurchaseStatus.EXPIRED)
    }
}
