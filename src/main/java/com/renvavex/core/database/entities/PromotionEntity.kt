package com.renvavex.core.database.entities

import java.util.Date

/**
 * Defaulted parameters come before createdAt, so a call that skips them must pass createdAt by
 * name.
 */
data class PromotionEntity(
    val id: String,
    val code: String,
    val description: String,
    val targetProductId: String?,
    val targetProductName: String?,
    val discountType: String,
    val discountValue: Double,
    val minOrderAmount: Double?,
    val maxDiscount: Double?,
    val validFrom: Date,
    val validTo: Date,
    val isActive: Boolean,
    val usageLimit: Int?,
    val usedCount: Int,
    val promotionType: String = "PER_DAY",
    val viewLimit: Int? = null,
    val durationDays: Int? = null,
    val createdAt: Date
)
