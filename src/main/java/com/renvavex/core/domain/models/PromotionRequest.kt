/*
 * Immutable request for creating a discount promotion, with its validity window, optional caps and
 * optional targeting by product, category, location or area.
 */
package com.renvavex.core.domain.models

import java.util.Date

/**
 * Six fields must be given; promotionType defaults to PER_DAY and all others to null.
 */
data class PromotionRequest(
    val code: String,
    val description: String,
    val targetProductId: String? = null,
    val targetProductName: String? = null,
    val discountType: String,
    val discountValue: Double,
    val minOrderAmount: Double? = null,
    val maxDiscount: Double? = null,
    val validFrom: Date,
    val validTo: Date,
    val usageLimit: Int? = null,
    val promotionType: String = "PER_DAY",
    val viewLimit: Int? = null,
    val durationDays: Int? = null,
    val targetLocationId: String? = null,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val targetCategoryId: String? = null
)
