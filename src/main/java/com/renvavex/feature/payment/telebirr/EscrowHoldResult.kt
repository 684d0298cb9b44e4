/*
 * Holds the outcome of an escrow hold or release, with released defaulting to false.
 */
package com.renvavex.feature.payment.telebirr

data class EscrowHoldResult(
    val success: Boolean,
    val holdId: String?,
    val amount: Double,
    val agreementId: String,
    val released: Boolean = false
)
