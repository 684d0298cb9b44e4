/*
 * Charges a fixed fee for a price information item. The base is 20.0, raised by 3.5% for Chapa or
 * card, and is sent as a PRICE_INFO payment carrying the item's ID. The repository result is
 * returned unchanged, and exceptions become a Failure with code UNKNOWN_ERROR.
 */
package com.renvavex.feature.payment.domain.usecases

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentRepository
import javax.inject.Inject

class ProcessPriceInfoPaymentUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        userId: String,
        priceInfoId: String,
        paymentMethod: String
    ): PaymentResult {
        try {
            val baseAmount = 20.0
            val commissionRate = 0.035 // 3.5% commission rate
            // By Chapa or card 20.0 becomes 20.7. Telebirr, cbe or any other method sends 20.0.
            val amountToSend = if (paymentMethod.lowercase() in listOf("chapa", "card")) {
                Math.round(baseAmount * (1 + commissionRate) * 100.0) / 100.0
            } else {
                baseAmount
            }
            // Create payment for price info
            val provider = when (paymentMethod.lowercase()) {
                "telebirr" -> PaymentProvider.TELEBIRR
                "cbe" -> PaymentProvider.CBE
                "card" -> PaymentProvider.CHAPA
                "chapa" -> PaymentProvider.CHAPA
                else -> PaymentProvider.TELEBIRR
            }

            // No follow-up step runs on Success here, and unknown method names are routed to
            // TELEBIRR.
            return paymentRepository.initiatePayment(
                amount = amountToSend,
                provider = provider,
                type = PaymentType.PRICE_INFO,
                userId = userId,
                metadata = mapOf("priceInfoId" to priceInfoId)
            )
        } catch (e: Exception) {
            return PaymentResult.Failure(
                message = "Unexpected error: ${e.message}",
                errorCode = "UNKNOWN_ERROR"
            )
        }
    }
}
