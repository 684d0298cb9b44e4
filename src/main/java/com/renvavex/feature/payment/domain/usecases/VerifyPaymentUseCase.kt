package com.renvavex.feature.payment.domain.usecases

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.PaymentGateway
import com.renvavex.core.repository.PaymentRepository
import javax.inject.Inject

class VerifyPaymentUseCase @Inject constructor(
    private val paymentGateways: Map<PaymentProvider, @JvmSuppressWildcards PaymentGateway>,
    private val paymentRepository: PaymentRepository,
    private val harvestTransactionPriceUseCase: HarvestTransactionPriceUseCase
) {
    /**
     * Provider names match case-insensitively and aliases collapse to one gateway key, so "card"
     * and "CHAPA" both reach the CHAPA gateway. Unknown names fail before any gateway is called.
     */
    suspend operator fun invoke(transactionId: String, provider: String): PaymentResult {
        val providerType = when (provider.uppercase()) {
            "CHAPA", "CARD" -> PaymentProvider.CHAPA
            "TELEBIRR" -> PaymentProvider.TELEBIRR
            "CBE", "CBEBIRR" -> PaymentProvider.CBE
            "MPESA" -> PaymentProvider.MPESA
            else -> return PaymentResult.Failure("Unsupported payment provider: $provider")
        }

        paymentGateways[providerType] 
            ?: return PaymentResult.Failure("Gateway not found for $providerType")
            
        // The repository asks the gateway and records the result on the stored transaction.
        val result = paymentRepository.verifyPayment(transactionId, providerType)
        
        // Harvesting runs only after a Success, and is skipped if the transaction or its metadata
        // is missing. The gateway's result is returned either way.
        if (result is PaymentResult.Success) {
            // On success, harvest price data from the stored transaction's metadata
            // We fetch the transaction from repository to get metadata
            paymentRepository.getTransactionById(transactionId)?.metadata?.let { metadata ->
                harvestTransactionPriceUseCase(metadata)
            }
        }
        
        return result
    }
}
