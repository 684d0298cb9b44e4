package com.renvavex.feature.payment.domain.usecases

import javax.inject.Inject

/**
 * Use case to validate payment amounts
 */
class ValidatePaymentAmountUseCase @Inject constructor() {

    /**
     * Validates whether the paid amount matches the expected amount to the cent
     */
    fun execute(paidAmount: Double, expectedAmount: Double): ValidationResult {
        val paid = Math.round(paidAmount * 100)
        val expected = Math.round(expectedAmount * 100)
        return when {
            paid == expected -> ValidationResult.SUCCESS
            paid < expected -> ValidationResult.INSUFFICIENT_FUNDS(
                "Paid amount is less than expected. Paid: $paidAmount, Expected: $expectedAmount"
            )
            else -> ValidationResult.AMOUNT_MISMATCH(
                "Paid amount exceeds expected. Paid: $paidAmount, Expected: $expectedAmount"
            )
        }
    }
}
