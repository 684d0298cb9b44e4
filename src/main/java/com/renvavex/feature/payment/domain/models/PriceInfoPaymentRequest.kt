/*
 * Request to pay for price information; pages defaults to one.
 */
package com.renvavex.feature.payment.domain.models

data class PriceInfoPaymentRequest(
    val userId: String,
    val priceInfoId: String,
    val amount: Double,
    val pages: Int = 1
)
