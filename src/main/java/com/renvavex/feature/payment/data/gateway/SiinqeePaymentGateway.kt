/*
 * Implements the payment gateway for Siinqee with no network calls. initiatePayment always returns
 * Pending with a fixed URL, and the result of verifyPayment depends only on FlavorConfig.isMock.
 */
package com.renvavex.feature.payment.data.gateway

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentGateway
import javax.inject.Inject

class SiinqeePaymentGateway @Inject constructor() : PaymentGateway {

    override fun getProvider(): PaymentProvider = PaymentProvider.SIINQEE

    /**
     * amount and metadata are ignored, and only transactionId is passed back in the result.
     */
    override suspend fun initiatePayment(
        transactionId: String,
        amount: Double,
        metadata: Map<String, Any>?
    ): PaymentResult {
        // Mock implementation: returns a pending result with a placeholder URL
        return PaymentResult.Pending(
            transactionId = transactionId, 
            paymentUrl = "https://www.siinqeebank.com.et/payment-placeholder"
        )
    }

    override suspend fun verifyPayment(transactionId: String): PaymentResult {
        // Mock implementation: reports success only in the mock flavor, as Awash does
        if (!com.renvavex.core.base.FlavorConfig.isMock) {
            return PaymentResult.Failure("Siinqee Bank: Payment verification is not available")
        }
        return PaymentResult.Success(transactionId = transactionId, message = "Mock verification success for Siinqee Bank")
    }
}
