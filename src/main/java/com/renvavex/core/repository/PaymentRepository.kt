/*
 * Declares payment storage and provider access together: callers start or verify a payment through
 * a chosen PaymentProvider, then persist payments and transaction state and look transactions up
 * by id or user.
 */
package com.renvavex.core.repository

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.Payment
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.domain.models.PaymentTransaction

interface PaymentRepository {
    /**
     * metadata defaults to null, so callers may leave it out.
     */
    suspend fun initiatePayment(amount: Double, provider: PaymentProvider, type: PaymentType, userId: String, metadata: Map<String, Any>? = null): PaymentResult
    suspend fun verifyPayment(transactionId: String, provider: PaymentProvider): PaymentResult
    suspend fun createPayment(payment: Payment)
    /**
     * Takes the same PaymentResult type that initiatePayment and verifyPayment return, so either
     * outcome can be stored against the transaction.
     */
    suspend fun updateTransactionStatus(transactionId: String, result: PaymentResult)
    suspend fun getTransactionById(transactionId: String): PaymentTransaction?
    suspend fun getUserTransactions(userId: String): List<PaymentTransaction>
}
