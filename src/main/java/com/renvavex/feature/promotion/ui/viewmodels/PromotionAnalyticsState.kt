/*
 * Holds the analytics screen's totals, top promotions, loading flag and error; the defaults
 * describe an empty, idle screen.
 */
package com.renvavex.feature.promotion.ui.viewmodels

data class PromotionAnalyticsState(
    val totalPromotions: Int = 0,
    val totalUsage: Int = 0,
    val averageSuccessRate: Double = 0.0,
    val totalRevenueImpact: Double = 0.0,
    val topPromotions: List<TopPromotion> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null
)
