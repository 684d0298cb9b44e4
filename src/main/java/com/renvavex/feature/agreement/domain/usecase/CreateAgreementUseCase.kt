/*
 * Builds a new PENDING agreement from caller input, saves it through the repository, and returns
 * its generated id wrapped in a Result. A commission is calculated only for a positive requested
 * loan amount, and it is written in a second repository call after the agreement has been created.
 */
package com.renvavex.feature.agreement.domain.usecase

import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.AgreementType
import com.renvavex.core.domain.services.CommissionCalculator
import com.renvavex.core.repository.AgreementRepository
import java.util.UUID
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class CreateAgreementUseCase @Inject constructor(
    private val agreementRepository: AgreementRepository,
    private val commissionCalculator: CommissionCalculator
) {
    /**
     * Parameters with default values describe a plain supplier purchase with no deferral, no hold
     * and no loan; only a non-null loanAmountRequested marks the agreement as needing a bank loan.
     */
    suspend operator fun invoke(
        buyerId: String,
        supplierId: String,
        productId: String?,
        productDetails: String,
        quantity: Int,
        unit: String,
        amount: Double,
        terms: String,
        deliveryDetails: String,
        type: AgreementType = AgreementType.SUPPLIER_PURCHASE,
        priceIncludesDelivery: Boolean = false,
        initialPaymentPercent: Double = 0.0,
        deferredPaymentDays: Int = 0,
        telebirrHoldAmount: Double? = null,
        serviceFee: Double? = null,
        loanAmountRequested: Double? = null
    ): Result<String> {
        return try {
            // Commission applies only when a positive loan amount is requested
            val commission = if (loanAmountRequested != null && loanAmountRequested > 0) {
                // For example, loanAmountRequested = 5000.0 gives commission = calculate(5000.0)
                // and bankLoanRequested = true, while null gives 0.0 and false.
                commissionCalculator.calculate(loanAmountRequested)
            } else {
                // A loan amount of 0.0 still sets bankLoanRequested to true below, while commission
                // stays zero.
                0.0
            }

            // Create agreement domain model
            val agreement = Agreement(
                id = "agreement_${System.currentTimeMillis()}_${UUID.randomUUID()}",
                buyerId = buyerId,
                supplierId = supplierId,
                productDetails = productDetails,
                quantity = quantity,
                unit = unit,
                amount = amount,
                terms = terms,
                type = type,
                deliveryDetails = deliveryDetails,
                status = "PENDING",
                signedByBuyer = false,
                signedBySupplier = false,
                signedByBuyerAt = null,
                signedBySupplierAt = null,
                agreementDocumentUrl = null,
                bankLoanRequested = loanAmountRequested != null,
                loanAmountRequested = loanAmountRequested,
                telebirrHoldAmount = telebirrHoldAmount,
                serviceFee = serviceFee,
                paymentStatus = "PENDING",
                deliveryStatus = "PENDING",
                productId = productId,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis(),
                initialPaymentPercent = initialPaymentPercent,
                deferredPaymentDays = deferredPaymentDays,
                priceIncludesDelivery = priceIncludesDelivery
            )

            // Save to repository
            agreementRepository.createAgreement(agreement)

            // Record the commission on the saved agreement
            if (commission > 0) {
                // This runs after createAgreement, so if it throws, the caller gets a failure
                // Result even though the agreement has already been stored.
                agreementRepository.updateCommission(agreement.id, commission)
            }

            // The id is "agreement_" plus the creation time in milliseconds and a random UUID,
            // separated by "_".
            Result.success(agreement.id)

        } catch (e: CancellationException) {
            // Cancellation is rethrown rather than wrapped, so a cancelled coroutine stops instead
            // of returning a failure Result.
            throw e
        } catch (e: Exception) {
            // Any other exception, from the calculator or the repository, becomes a failure Result
            // instead of propagating.
            Result.failure(e)
        }
    }
}
