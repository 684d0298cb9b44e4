package com.renvavex.core.domain.usecase

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentGateway
import java.util.UUID
import javax.inject.Inject

/**
 * Orchestrates the 'Seamless Transaction Orchestrator' feature.
 * This use case creates the agreement and initiates the financial hold
 * (Escrow/Telebirr hold) in a single entry point.
 */
class SeamlessTransactionOrchestrator @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val paymentGateways: Map<PaymentProvider, @JvmSuppressWildcards PaymentGateway>
) {
    /**
     * Creates the agreement, then places one hold for amount plus serviceFee; exceptions become
     * Result.failure.
     */
    suspend operator fun invoke(
        buyerId: String,
        supplierId: String,
        productDetails: String,
        quantity: Int,
        unit: String,
        amount: Double,
        terms: String,
        deliveryDetails: String,
        telebirrHoldAmount: Double,
        serviceFee: Double,
        paymentProvider: PaymentProvider = PaymentProvider.TELEBIRR
    ): Result<PaymentResult> = try {
        // Ids carry a random UUID, so calls in the same millisecond still get distinct ids.
        val agreementId = "agreement_${UUID.randomUUID()}"
        val agreement = Agreement(
            id = agreementId,
            buyerId = buyerId,
            supplierId = supplierId,
            productDetails = productDetails,
            quantity = quantity,
            unit = unit,
            amount = amount,
            terms = terms,
            type = AgreementType.SUPPLIER_PURCHASE,
            deliveryDetails = deliveryDetails,
            status = "pending",
            signedByBuyer = false,
            signedBySupplier = false,
            signedByBuyerAt = null,
            agreementDocumentUrl = null,
            bankLoanRequested = false,
            signedBySupplierAt = null,
            createdAt = System.currentTimeMillis(),
            telebirrHoldAmount = telebirrHoldAmount,
            serviceFee = serviceFee,
            paymentStatus = "PENDING",
            deliveryStatus = "PENDING",
            updatedAt = System.currentTimeMillis()
        )
        
        // 2. Inicia a Retenção Financeira usando a gateway integrada
        val paymentGateway = paymentGateways[paymentProvider] 
            ?: return Result.failure(Exception("Payment Provider unsupported"))

        // 1. Cria o Agreement
        agreementRepository.createAgreement(agreement)

        // The gateway is resolved before the agreement is stored, so an unsupported provider stores nothing.
        // Example: amount 1000.0 with serviceFee 50.0 holds 1050.0; telebirrHoldAmount is only
        // stored.
        val holdResult = paymentGateway.initiatePayment(
            transactionId = "TXN_${System.currentTimeMillis()}",
            amount = amount + serviceFee,
            metadata = mapOf("userId" to buyerId, "agreementId" to agreementId)
        )

        // 3. Atualiza o Agreement com base no resultado da retenção
        if (holdResult is PaymentResult.Pending || 
            holdResult is PaymentResult.Success) {
            // Pending is treated like Success; a Failure leaves the state at "pending".
            agreementRepository.updateAgreementStatus(agreementId, "ESCROW_INITIALIZED")
        }

        // Even a Failure hold is wrapped in Result.success, so callers must inspect the
        // PaymentResult itself.
        Result.success(holdResult)
    } catch (e: Exception) {
        Result.failure(e)
    }
}
