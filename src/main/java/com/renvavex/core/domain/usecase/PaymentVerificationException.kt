package com.renvavex.core.domain.usecase

/**
 * Custom exception for payment verification failures.
 */
class PaymentVerificationException(
    message: String,
    val amountRequired: Double,
    val amountConfirmed: Double,
    val paymentStatus: String
) : Exception(message)
