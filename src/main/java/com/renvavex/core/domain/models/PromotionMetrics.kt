/*
 * Carries summary usage, conversion and revenue figures, plus top performers, which default to
 * empty.
 */
package com.renvavex.core.domain.models

data class PromotionMetrics(
    val totalUsage: Int,
    val conversionRate: Double,
    val totalRevenueImpact: Double,
    val topPerformingPromotions: List<PromotionUsage> = emptyList()
)
