/*
 * Promotion fee request carrying a product type count, week count and amount.
 */
package com.renvavex.feature.payment.domain.models

data class PromotionFeePaymentRequest(
    val userId: String,
    val productTypes: Int,
    val weeks: Int,
    val amount: Double
)
