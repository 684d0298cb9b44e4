/*
 * Holds one promotion's terms, targeting and usage counters as an immutable value. It answers two
 * questions from those fields alone: whether the promotion applies right now, and how much it
 * takes off an order amount.
 */
package com.renvavex.core.domain.models

import java.util.Date

data class Promotion(
    val id: String,
    val code: String,
    val description: String,
    val targetProductId: String?,
    val targetProductName: String?,
    val discountType: String, // "percentage", "fixed" or "free_shipping"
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
    val durationDays: Int? = null, // Number of days the promotion runs
    val targetLocationId: String? = null,
    val targetLocationName: String? = null, // For display purposes
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val targetCategoryId: String? = null,
    val targetCategoryName: String? = null, // For display purposes
    val createdAt: Date
) {
    /**
     * Both date bounds are exclusive, and each reads the clock separately. A null usageLimit means
     * unlimited; otherwise usedCount must stay below it, so 5 used of 5 is invalid.
     */
    fun isValid(): Boolean {
        return isActive &&
                Date().after(validFrom) &&
                Date().before(validTo) &&
                (usageLimit == null || usedCount < usageLimit)
    }

    fun calculateDiscount(orderAmount: Double): Double {
        // Free shipping and unknown types both yield 0.0. A fixed value is capped at the order
        // amount, so 50.0 off a 30.0 order gives 30.0.
        return when (discountType) {
            "percentage" -> {
                val discount = orderAmount * (discountValue / 100)
                // Example: 15 percent of 200.0 gives 30.0, which is cut to 20.0 when maxDiscount
                // is 20.0.
                if (maxDiscount != null) minOf(discount, maxDiscount) else discount
            }
            "fixed" -> minOf(discountValue, orderAmount)
            "free_shipping" -> 0.0 // No discount on the order amount itself
            else -> 0.0
        }
    }
}
