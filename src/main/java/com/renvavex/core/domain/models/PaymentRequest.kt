/*
 * Describes one payment for an order; currency defaults to ETB, and notification or page counts
 * stay null unless given.
 */
package com.renvavex.core.domain.models

data class PaymentRequest(
    val orderId: String,
    val userId: String,
    val amount: Double,
    val currency: String = "ETB",
    val numberOfNotifications: Int? = null,
    val numberOfPages: Int? = null,
    val paymentMethod: String
)
