/*
 * Charges a user for boosting a promotion. It adds a 3.5% fee for Chapa or card payments, maps the
 * method name to a provider and starts a PROMOTION payment carrying the promotion ID. It updates
 * the promotion's status only when the payment returns Success. Any exception becomes a Failure
 * result instead of propagating.
 */
package com.renvavex.feature.payment.domain.usecases

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentRepository
import com.renvavex.core.repository.PromotionRepository
import javax.inject.Inject

class ProcessBoostPaymentUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val promotionRepository: PromotionRepository
) {
    suspend operator fun invoke(
        userId: String,
        promotionId: String,
        amount: Double,
        paymentMethod: String
    ): PaymentResult {
        try {
            val commissionRate = 0.035 // 3.5% commission rate
            // The method comparison ignores case. 100.0 by card becomes 103.5, kept to two
            // decimals by the multiply, round and divide steps.
            val totalAmount = if (paymentMethod.lowercase() in listOf("chapa", "card")) {
                Math.round(amount * (1 + commissionRate) * 100.0) / 100.0
            } else {
                amount
            }
            // Create payment with promotion metadata
            val provider = when (paymentMethod.lowercase()) {
                "telebirr" -> PaymentProvider.TELEBIRR
                "cbe" -> PaymentProvider.CBE
                "card" -> PaymentProvider.CHAPA
                "chapa" -> PaymentProvider.CHAPA
                else -> PaymentProvider.TELEBIRR
            }

            // Any unrecognised method goes to TELEBIRR and, being neither chapa nor card, carries
            // no fee.
            val result = paymentRepository.initiatePayment(
                amount = totalAmount,
                provider = provider,
                type = PaymentType.PROMOTION,
                userId = userId,
                metadata = mapOf("promotionId" to promotionId, "type" to "BOOST")
            )

            // A Failure or any other result leaves the promotion untouched.
            if (result is PaymentResult.Success) {
                promotionRepository.updatePromotionStatus(promotionId, true)
            }

            return result
        } catch (e: Exception) {
            return PaymentResult.Failure(
                message = "Unexpected error: ${e.message}",
                errorCode = "UNKNOWN_ERROR"
            )
        }
    }
}
