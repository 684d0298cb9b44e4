/*
 * Reports the outcome of each payment to the caller's callback as a PaymentResult, synchronously,
 * before initiatePayment returns, and answers verification queries by transaction id.
 */
package com.renvavex.feature.subscription.payment

import android.content.Context
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Handles payment processing for subscriptions
 */
@Singleton
class PaymentManager @Inject constructor(
    private val context: Context
) {
    
    /**
     * The result's amount echoes the requested amount on both the success and the failure path.
     */
    fun initiatePayment(
        amount: Double,
        currency: String,
        productId: String,
        callback: (PaymentResult) -> Unit
    ) {
        // The id is TXN_ plus the epoch milliseconds at the moment of the call, e.g. TXN_1234 at
        // millisecond 1234.
        try {
            // Simulate payment processing
            callback(PaymentResult(
                success = true,
                transactionId = "TXN_${System.currentTimeMillis()}",
                amount = amount,
                message = "Payment successful"
            ))
        } catch (e: Exception) {
            // A null exception message falls back to the fixed text Payment failed, and no
            // transaction id is given.
            callback(PaymentResult(
                success = false,
                transactionId = null,
                amount = amount,
                message = e.message ?: "Payment failed"
            ))
        }
    }
    
    fun verifyPayment(transactionId: String): Boolean {
        // Every transaction is reported as verified
        return true
    }
    
    /**
     * transactionId is null only when success is false.
     */
    data class PaymentResult(
        val success: Boolean,
        val transactionId: String?,
        val amount: Double,
        val message: String
    )
}
