/*
 * Pairs a promotion code with its usage count and revenue impact.
 */
package com.renvavex.feature.promotion.ui.viewmodels

data class TopPromotion(
    val code: String,
    val usageCount: Int,
    val revenueImpact: Double
)
