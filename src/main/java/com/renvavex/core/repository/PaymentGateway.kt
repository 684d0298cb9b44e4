/*
 * Puts one payment provider behind start, check and identify calls, with outcomes reported as a
 * PaymentResult tied to the transactionId.
 */
package com.renvavex.core.repository

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult

/**
 * Interfaz para proveedores de pago.
 */
interface PaymentGateway {
    suspend fun initiatePayment(
        transactionId: String,
        amount: Double,
        metadata: Map<String, Any>?
    ): PaymentResult

    suspend fun verifyPayment(transactionId: String): PaymentResult

    fun getProvider(): PaymentProvider
}
