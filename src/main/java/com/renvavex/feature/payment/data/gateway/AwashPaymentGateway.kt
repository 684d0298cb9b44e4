/*
 * Implements the PaymentGateway contract for the AWASH provider without any network or repository
 * access. initiatePayment always returns Pending with the caller's transaction ID and one fixed
 * URL. verifyPayment chooses Success or Failure from FlavorConfig.isMock alone.
 */
package com.renvavex.feature.payment.data.gateway

import com.renvavex.core.base.FlavorConfig
import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentGateway
import javax.inject.Inject

class AwashPaymentGateway @Inject constructor() : PaymentGateway {
    override fun getProvider(): PaymentProvider = PaymentProvider.AWASH

    override suspend fun initiatePayment(
        transactionId: String,
        amount: Double,
        metadata: Map<String, Any>?
    ): PaymentResult {
        // Placeholder: always hands back a fixed redirect URL as pending
        return PaymentResult.Pending(
            transactionId = transactionId,
            paymentUrl = "https://www.awashbank.com/payment-placeholder"
        )
    }

    /**
     * The transaction ID is not checked, so in the mock flavor any value verifies, even one that
     * was never initiated.
     */
    override suspend fun verifyPayment(transactionId: String): PaymentResult {
        // Placeholder: reports a successful verification only in the mock flavor
        if (!FlavorConfig.isMock) {
            return PaymentResult.Failure("Awash Bank: Payment verification is not available")
        }
        return PaymentResult.Success(
            transactionId = transactionId,
            message = "Mock verification success for Awash Bank"
        )
    }
}
