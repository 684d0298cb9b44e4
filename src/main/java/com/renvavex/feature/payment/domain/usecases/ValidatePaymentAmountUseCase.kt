package com.renvavex.feature.payment.domain.usecases

import javax.inject.Inject

/**
 * Use case to validate payment amounts
 */
class ValidatePaymentAmountUseCase @Inject constructor() {

    /**
     * Validates whether the paid amount exactly matches the expected amount
     */
    fun execute(paidAmount: Double, expectedAmount: Double): ValidationResult {
        return when {
            paidAmount == expectedAmount -> ValidationResult.SUCCESS
            paidAmount < expectedAmount -> ValidationResult.INSUFFICIENT_FUNDS(
                "Paid amount is less than expected. Paid: $paidAmount, Expected: $expectedAmount"
            )
            else -> ValidationResult.AMOUNT_MISMATCH(
                "Paid amount exceeds expected. Paid: $paidAmount, Expected: $expectedAmount"
            )
        }
    }
}
