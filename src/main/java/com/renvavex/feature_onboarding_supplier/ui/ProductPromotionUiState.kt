/*
 * Immutable screen state: whether a load is running and any error message.
 */
package com.renvavex.feature_onboarding_supplier.ui

data class ProductPromotionUiState(
    val isLoading: Boolean = false,
    val error: String? = null
)
