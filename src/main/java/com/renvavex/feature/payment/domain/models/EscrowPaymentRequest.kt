/*
 * Escrow payment request naming the agreement, buyer, supplier and amount.
 */
package com.renvavex.feature.payment.domain.models

data class EscrowPaymentRequest(
    val agreementId: String,
    val amount: Double,
    val buyerId: String,
    val supplierId: String
)
