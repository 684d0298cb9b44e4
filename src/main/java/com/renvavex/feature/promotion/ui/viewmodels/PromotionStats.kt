package com.renvavex.feature.promotion.ui.viewmodels

/**
 * Internal, so the dashboard view model in this module can use it.
 */
internal data class PromotionStats(
    val activeCount: Int,
    val totalUsage: Int,
    val conversionRate: Double
)
