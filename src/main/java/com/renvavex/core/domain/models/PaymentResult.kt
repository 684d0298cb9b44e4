/*
 * Models a payment outcome as one of four closed cases, so a when over PaymentResult can be
 * exhaustive.
 */
package com.renvavex.core.domain.models

sealed class PaymentResult {
    /**
     * status defaults to COMPLETED, but callers may pass null.
     */
    data class Success(
        val transactionId: String,
        val message: String,
        val amount: Double? = null,
        val status: String? = "COMPLETED"
    ) : PaymentResult()

    /**
     * shouldRetry defaults to false unless the caller marks the failure retryable.
     */
    data class Failure(
        val message: String,
        val errorCode: String? = null,
        val shouldRetry: Boolean = false
    ) : PaymentResult()

    data class Processing(
        val transactionId: String,
        val message: String
    ) : PaymentResult()

    data class Pending(
        val transactionId: String,
        val paymentUrl: String? = null
    ) : PaymentResult()
}
