/*
 * Records the outcome of a fee payment; timestamp defaults to when the object is built.
 */
package com.renvavex.feature.payment.telebirr

data class PaymentResult(
    val success: Boolean,
    val transactionId: String?,
    val amount: Double,
    val message: String,
    val timestamp: Long = System.currentTimeMillis()
)
