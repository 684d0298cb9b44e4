/*
 * Lets a supplier ship an agreement after checking that it belongs to them and that the buyer's
 * payment terms are met, then charges a delivery fee through a payment gateway. The gateway is
 * looked up by provider in an injected map. Calls run in a fixed order: verify, save the agreement
 * as DELIVERED, find the gateway, charge the fee, then save it as SHIPPED. If the gateway is
 * missing or the charge fails, the agreement as first read is written back. Every outcome comes
 * back as a Result.
 */
package com.renvavex.core.domain.usecase

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.PaymentResult
import com.renvavex.core.repository.AgreementRepository
import com.renvavex.core.repository.PaymentGateway
import javax.inject.Inject

class SupplierFulfillmentOrchestrator @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val paymentGateways: Map<PaymentProvider, @JvmSuppressWildcards PaymentGateway>
) {
    /**
     * Being an operator invoke, callers run it as orchestrator(...). The provider defaults to
     * TELEBIRR.
     */
    suspend operator fun invoke(
        agreementId: String,
        supplierId: String,
        deliveryFeeAmount: Double,
        paymentProvider: PaymentProvider = PaymentProvider.TELEBIRR
    ): Result<Unit> {
        return try {
            // 1. Verify State & Payment Sync
            val currentAgreement = agreementRepository.getAgreementById(agreementId)
                ?: return Result.failure(Exception("Agreement not found during 1-Click Ship"))
            if (currentAgreement.supplierId != supplierId) {
                return Result.failure(Exception("Agreement does not belong to the given supplier"))
            }

            // The advance is a percentage of the agreement amount: amount 10000 at 30% gives 10000
            // × 0.30 = 3000. At 0% or below the advance equals escrowAmount, so the escrowAmount
            // >= requiredAdvance checks below always pass.
            val requiredAdvance = if (currentAgreement.initialPaymentPercent > 0) {
                currentAgreement.amount * (currentAgreement.initialPaymentPercent / 100.0)
            } else {
                currentAgreement.escrowAmount
            }
            
            val isEscrowReady = currentAgreement.escrowStatus == "SETUP_COMPLETED" && currentAgreement.escrowAmount >= requiredAdvance
            val isStatusReadyPaid = currentAgreement.paymentStatus == "PAID"

            // Any one of these three readiness flags lets shipping go ahead.
            val isStatusReadyPartial = currentAgreement.paymentStatus == "PARTIALLY_PAID" && currentAgreement.initialPaymentPercent > 0 && currentAgreement.escrowAmount >= requiredAdvance

            if (!isEscrowReady && !isStatusReadyPaid && !isStatusReadyPartial) {
                // A bank loan can cover what the advance leaves. With amount 10000 and advance
                // 3000, a requested loan of at least 7000 qualifies. A null loan amount counts as
                // 0, and an UNPAID status never qualifies.
                val hasAcceptedLoan = currentAgreement.bankLoanRequested && (currentAgreement.loanAmountRequested ?: 0.0) >= (currentAgreement.amount - requiredAdvance) && currentAgreement.paymentStatus != "UNPAID"
                if (!hasAcceptedLoan) {
                    // Branches are tried in order, so an UNPAID status gives its message even when
                    // escrow is also missing or short.
                    val errorMessage = when {
                        currentAgreement.paymentStatus == "UNPAID" -> "Buyer has not made any payment yet (status: UNPAID). Required advance: ETB $requiredAdvance."
                        currentAgreement.escrowStatus != "SETUP_COMPLETED" -> "Escrow has not been set up by the buyer yet (escrow status: ${currentAgreement.escrowStatus}). Shipping is blocked until funds are secured."
                        currentAgreement.escrowAmount < requiredAdvance -> "Escrow hold amount (ETB ${currentAgreement.escrowAmount}) is less than the required advance of ETB $requiredAdvance (${currentAgreement.initialPaymentPercent}% of ETB ${currentAgreement.amount})."
                        else -> "Payment terms are not satisfied. Please confirm buyer payment before shipping."
                    }
                    
                    // A null paymentStatus is reported as "UNKNOWN". The amount confirmed is the
                    // escrow amount.
                    return Result.failure(
                        PaymentVerificationException(
                            message = errorMessage,
                            amountRequired = requiredAdvance,
                            amountConfirmed = currentAgreement.escrowAmount,
                            paymentStatus = currentAgreement.paymentStatus ?: "UNKNOWN"
                        )
                    )
                }
            }

            // 2. Mark as delivered and record the time
            val shippedAndDelivered = currentAgreement.copy(
                deliveryStatus = "DELIVERED",
                updatedAt = System.currentTimeMillis()
            )
            // This is saved before the fee is charged; if the fee cannot be secured, the previous
            // agreement state is stored again.
            agreementRepository.updateAgreement(shippedAndDelivered)

            // 3. Process Delivery Fee from Supplier's Operating Wallet via Payment Gateway
            val gateway = paymentGateways[paymentProvider]
                ?: run {
                    // Writes back the agreement as read at the start, undoing the DELIVERED save.
                    agreementRepository.updateAgreement(currentAgreement)
                    return Result.failure(Exception("Unsupported payment provider for delivery hold"))
                }
            
            // The transaction id is DELFEE_ followed by the current time in milliseconds.
            val paymentResult = gateway.initiatePayment(
                transactionId = "DELFEE_${System.currentTimeMillis()}",
                amount = deliveryFeeAmount,
                metadata = mapOf(
                    "source" to "SUPPLIER_WALLET",
                    "type" to "DELIVERY_FEE_HOLD"
                )
            )

            // Only a Failure result stops the flow. Any other PaymentResult is treated as the fee
            // being secured.
            if (paymentResult is PaymentResult.Failure) {
                agreementRepository.updateAgreement(currentAgreement)
                return Result.failure(Exception("Failed to secure delivery fee: ${paymentResult.message}"))
            }

            // 4. Update Agreement delivery state
            val finalAgreement = shippedAndDelivered.copy(
                deliveryStatus = "SHIPPED",
                updatedAt = System.currentTimeMillis()
            )
            // Built from shippedAndDelivered; the SHIPPED status replaces DELIVERED.
            agreementRepository.updateAgreement(finalAgreement)

            Result.success(Unit)
        } catch (e: PaymentVerificationException) {
            Result.failure(e)
        } catch (e: Exception) {
            // Exceptions thrown by the repository or gateway come back as a failed Result and do
            // not reach the caller.
            Result.failure(e)
        }
    }
}
