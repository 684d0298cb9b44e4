package com.renvavex.feature.promotion.ui.viewmodels

/**
 * Private at top level, so only this file can use it.
 */
private data class PromotionStats(
    val activeCount: Int,
    val totalUsage: Int,
    val conversionRate: Double
)
