/*
 * Outcome of checking a promotion code: a discount when valid, an error message when not.
 */
package com.renvavex.feature.promotion.domain.models

data class PromotionValidationResult(
    val isValid: Boolean,
    val discountAmount: Double = 0.0,
    val errorMessage: String? = null
)
