/*
 * Describes one payment as an immutable value that ties a user, an amount, a provider, a status
 * and a type together.
 */
package com.renvavex.core.domain.models

import com.renvavex.core.base.models.PaymentProvider
import com.renvavex.core.base.models.PaymentStatus
import com.renvavex.core.base.models.PaymentType

/**
 * Currency falls back to "ETB" and metadata to null when a caller leaves them out.
 */
data class PaymentTransaction(
    val id: String,
    val userId: String,
    val amount: Double,
    val currency: String = "ETB",
    val provider: PaymentProvider,
    val transactionId: String,
    val status: PaymentStatus,
    val timestamp: Long,
    val type: PaymentType,
    val metadata: String? = null
)
