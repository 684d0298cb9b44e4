package com.renvavex.core.database.entities

/**
 * Payment Entity
 */
data class PaymentEntity(
    val id: String,
    
    val orderId: String,
    val userId: String,
    val amount: Double,
    val currency: String,
    val status: String,
    val numberOfNotifications: Int?,
    val numberOfPages: Int?,
    val paymentMethod: String,
    val transactionId: String?,
    val createdAt: Long,
    val completedAt: Long?,
    val notificationPurchaseId: String? = null // ID acha ydikasyon ki mache ak peman sa a
)
