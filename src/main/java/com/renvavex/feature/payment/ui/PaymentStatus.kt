/*
 * Payment phases as a sealed hierarchy, where each case holds only its own data.
 */
package com.renvavex.feature.payment.ui

sealed class PaymentStatus {
    object Idle : PaymentStatus()
    data class Loading(val message: String) : PaymentStatus()
    data class Pending(val url: String) : PaymentStatus()
    data class Success(
        val transactionId: String,
        val amount: Double,
        val message: String
    ) : PaymentStatus()
    /**
     * Carries an error code alongside the message text.
     */
    data class Error(val errorCode: String, val message: String) : PaymentStatus()
}
