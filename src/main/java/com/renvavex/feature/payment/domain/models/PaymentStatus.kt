/*
 * Enumerates the states a payment can be reported in, including UNKNOWN.
 */
package com.renvavex.feature.payment.domain.models

enum class PaymentStatus {
    PENDING,
    PROCESSING,
    COMPLETED,
    FAILED,
    UNKNOWN,
    CANCELLED,
    REFUNDED
}
