/*
 * Notification fee request; quantity defaults to one when not given.
 */
package com.renvavex.feature.payment.domain.models

data class NotificationFeePaymentRequest(
    val userId: String,
    val amount: Double,
    val notificationType: String,
    val quantity: Int = 1
)
