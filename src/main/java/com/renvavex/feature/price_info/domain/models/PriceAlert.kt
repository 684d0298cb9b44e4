/*
 * Alert record pairing a product's target and current price with an AlertCondition, plus an active
 * flag and creation time.
 */
package com.renvavex.feature.price_info.domain.models

data class PriceAlert(
    val id: String,
    val productId: String,
    val productName: String,
    val targetPrice: Double,
    val currentPrice: Double,
    val condition: AlertCondition,
    val isActive: Boolean,
    val createdAt: Long
)
