/*
 * Records a supplier's insights subscription for one category, holding its tier, free-text status,
 * period, monthly fee and renewal flag.
 */
package com.renvavex.core.domain.models

data class BuyerInsightsSubscription(
    val id: String,
    val supplierId: String,
    val category: String,
    val tier: BuyerInsightsTier,
    val status: String,
    val startDate: Long,
    val endDate: Long,
    val monthlyFee: Double,
    val autoRenew: Boolean,
)
