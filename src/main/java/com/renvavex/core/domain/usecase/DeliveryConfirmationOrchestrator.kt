package com.renvavex.core.domain.usecase

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentGateway
import javax.inject.Inject

/**
 * Orchestrates the '1-Click Delivery Confirmation' feature.
 * This use case combines updating the Agreement status and releasing funds
 * to both the Supplier (from Escrow) and the Driver (Payout).
 */
class DeliveryConfirmationOrchestrator @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val paymentGateways: Map<PaymentProvider, @JvmSuppressWildcards PaymentGateway>
) {
    /**
     * Marks the agreement delivered, then releases escrow to the supplier and pays the driver; any
     * thrown exception becomes Result.failure.
     */
    suspend operator fun invoke(
        agreementId: String,
        buyerId: String,
        driverId: String,
        paymentProvider: PaymentProvider = PaymentProvider.TELEBIRR
    ): Result<Unit> { return try {
        // 1. Atualiza o status do Agreement para CONCLUÍDO
        val agreement = agreementRepository.getAgreementById(agreementId)
        if (agreement == null) {
            return Result.failure(Exception("Agreement not found during 1-Click Delivery Confirmation"))
        }
        if (agreement.buyerId != buyerId) {
            return Result.failure(Exception("Agreement does not belong to the given buyer"))
        }
        // Either flag counts as already confirmed, so a repeat call stops here before any payout.
        if (agreement.status == "completed" || agreement.deliveryStatus == "DELIVERED") {
            return Result.failure(Exception("Delivery already confirmed for this agreement"))
        }

        val updatedAgreement = agreement.copy(
            status = "completed",
            deliveryStatus = "DELIVERED",
            updatedAt = System.currentTimeMillis()
        )
        // This is saved before any payment; where no payout goes out, the previous agreement state
        // is stored again so the confirmation can be tried again.
        agreementRepository.updateAgreement(updatedAgreement)

        // 2. Lógica de Pagamento
        val paymentGateway = paymentGateways[paymentProvider]
            ?: run {
                agreementRepository.updateAgreement(agreement)
                return Result.failure(Exception("Unsupported payment provider for escrow release"))
            }

        // Transfere escrow para o fornecedor
        val supplierAmount = agreement.telebirrHoldAmount ?: agreement.amount
        // The supplier gets the recorded hold amount, or the agreement amount when no hold was
        // recorded.
        val supplierPaymentResult = paymentGateway.initiatePayment(
            transactionId = "ESCROW_REL_${System.currentTimeMillis()}",
            amount = supplierAmount,
            metadata = mapOf("destination" to "SUPPLIER_ACCOUNT", "type" to "ESCROW_RELEASE")
        )

        // Transfere payout (motorista)
        val driverPayoutAmount = agreement.serviceFee ?: 50.0
        // The driver gets serviceFee, or 50.0 when unset; this runs even if the supplier transfer
        // failed.
        val driverPayoutResult = paymentGateway.initiatePayment(
            transactionId = "DRIVER_PAY_${System.currentTimeMillis()}",
            amount = driverPayoutAmount,
            metadata = mapOf("destination" to "DRIVER_ACCOUNT_$driverId", "type" to "DRIVER_PAYOUT")
        )

        // Only Failure is rejected, so Pending counts as success. One failed transfer fails the
        // call while the other may already have gone out; then the agreement stays completed, as a
        // new try would pay that transfer again.
        if (supplierPaymentResult is PaymentResult.Failure ||
            driverPayoutResult is PaymentResult.Failure) {
            if (supplierPaymentResult is PaymentResult.Failure && driverPayoutResult is PaymentResult.Failure) agreementRepository.updateAgreement(agreement)
            return Result.failure(Exception("Escrow payouts failed, manual intervention required."))
        }

        Result.success(Unit)
    } catch (e: Exception) {
        Result.failure(e)
    } }
}
