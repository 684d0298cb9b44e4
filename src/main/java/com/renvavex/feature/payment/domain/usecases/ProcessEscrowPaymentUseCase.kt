/*
 * Takes the 25% escrow deposit for an agreement. It computes the deposit, adds a 3.5% fee for
 * Chapa or card and starts an ESCROW payment tagged with the agreement ID and full amount. On
 * Success it records the deposit against the agreement and then records a price point from that
 * agreement. setupEscrow runs before the harvest step, and the harvest step swallows its own
 * errors. Exceptions anywhere else become a Failure result.
 */
package com.renvavex.feature.payment.domain.usecases

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentType
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentRepository
import javax.inject.Inject

class ProcessEscrowPaymentUseCase @Inject constructor(
    private val paymentRepository: PaymentRepository,
    private val harvestTransactionPriceUseCase: HarvestTransactionPriceUseCase,
    private val agreementRepository: AgreementRepository
) {
    /**
     * Initiates a payment for an agreement's escrow (25% of total amount).
     */
    suspend operator fun invoke(
        agreementId: String,
        totalAmount: Double,
        paymentMethod: String,
        userId: String
    ): PaymentResult {
        try {
            val escrowAmount = totalAmount * 0.25 // 25% of the total amount
            val commissionRate = 0.035 // 3.5% payment option fee
            // A total of 1000.0 gives an escrow of 250.0, and by Chapa the charge is 258.75.
            // setupEscrow still receives 250.0, without the fee.
            val totalDueAtCheckout = if (paymentMethod.lowercase() in listOf("chapa", "card")) {
                Math.round(escrowAmount * (1 + commissionRate) * 100.0) / 100.0
            } else {
                escrowAmount
            }
            
            // Map method to provider
            val provider = when (paymentMethod.lowercase()) {
                "telebirr" -> PaymentProvider.TELEBIRR
                "cbe" -> PaymentProvider.CBE
                "card" -> PaymentProvider.CHAPA
                "chapa" -> PaymentProvider.CHAPA
                else -> PaymentProvider.TELEBIRR
            }

            // Create payment
            val result = paymentRepository.initiatePayment(
                amount = totalDueAtCheckout,
                provider = provider,
                type = PaymentType.ESCROW,
                userId = userId,
                metadata = mapOf(
                    "agreementId" to agreementId,
                    "totalAmount" to totalAmount
                )
            )

            // The harvest metadata is written as a JSON object so its JSON parse succeeds and
            // finds agreementId. The unit price it stores comes from the stored agreement's amount
            // and quantity, not from totalAmount here.
            if (result is PaymentResult.Success) {
                // The paid deposit is held in the agreement's escrow.
                agreementRepository.setupEscrow(agreementId, escrowAmount)
                // Harvest real price point upon successful escrow
                harvestTransactionPriceUseCase(
                    metadata = """{"agreementId":"$agreementId","totalAmount":$totalAmount}"""
                )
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
