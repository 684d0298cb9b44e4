/*
 * Enumerates six payment states, from PENDING and PROCESSING to four outcomes.
 */
package com.renvavex.core.base.models

enum class PaymentStatus {
    PENDING,
    PROCESSING,
    COMPLETED,
    FAILED,
    REFUNDED,
    CANCELLED
}
