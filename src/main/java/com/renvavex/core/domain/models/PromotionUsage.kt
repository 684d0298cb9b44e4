/*
 * Immutable record pairing a promotion code with its usage count and revenue impact.
 */
package com.renvavex.core.domain.models

data class PromotionUsage(
    val code: String,
    val usageCount: Int,
    val revenueImpact: Double
)
