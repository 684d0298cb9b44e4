/*
 * Prices a product promotion and starts its payment. The base amount is product types times weeks
 * times 10. Card-style methods add a 3.5% fee rounded to cents, and the method string picks the
 * provider. The repository then initiates a PROMOTION payment that carries both counts as
 * metadata. Any exception along the way becomes a Failure result instead of propagating.
 */
package com.renvavex.feature.payment.domain.usecases

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentRepository
import javax.inject.Inject

class ProcessPromotionFeeUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository
) {
    suspend operator fun invoke(
        userId: String,
        productTypes: Int,
        weeks: Int,
        paymentMethod: String
    ): PaymentResult {
        return try {
            // For example, 2 product types over 3 weeks gives 60.0, and paying by card turns that
            // into 62.1 once the fee is added.
            val baseAmount = productTypes * weeks * 10.0
            
            // Apply 3.5% fee for card payments
            val finalAmount = when (paymentMethod.lowercase()) {
                in listOf("chapa", "card") -> {
                    (baseAmount * 1.035).let { amount ->
                        (Math.round(amount * 100.0) / 100.0) // Round to 2 decimal places
                    }
                }
                else -> baseAmount
            }
            
            // Convert payment method string to PaymentProvider enum
            val provider = when (paymentMethod.lowercase()) {
                "chapa", "card" -> PaymentProvider.CHAPA
                "telebirr" -> PaymentProvider.TELEBIRR
                "cbe" -> PaymentProvider.CBE
                else -> PaymentProvider.TELEBIRR
            }
            
            // A method string that matches none of the cases is sent as TELEBIRR and pays no fee.
            paymentRepository.initiatePayment(
                finalAmount,
                provider,
                PaymentType.PROMOTION,
                userId,
                mapOf(
                    "productTypes" to productTypes,
                    "weeks" to weeks
                )
            )
        } catch (e: Exception) {
            PaymentResult.Failure(
                "Unexpected error: ${e.message}",
                "UNKNOWN_ERROR"
            )
        }
    }
}
