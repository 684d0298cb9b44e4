/*
 * Records one payment for an order, with a free-text status; completedAt, transactionId and the
 * notification and page counts may be null.
 */
package com.renvavex.core.domain.models

data class Payment(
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
    val completedAt: Long?
)
