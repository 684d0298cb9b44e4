/*
 * Outcome of comparing a paid amount with an expected one; mismatches carry a message.
 */
package com.renvavex.feature.payment.domain.usecases

sealed class ValidationResult {
    object SUCCESS : ValidationResult()
    data class INSUFFICIENT_FUNDS(val message: String) : ValidationResult()
    data class AMOUNT_MISMATCH(val message: String) : ValidationResult()
}
