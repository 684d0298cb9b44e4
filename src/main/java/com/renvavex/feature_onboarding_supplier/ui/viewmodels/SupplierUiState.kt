/*
 * Form snapshot: by default the product type is empty and the promotion lasts one week.
 */
package com.renvavex.feature_onboarding_supplier.ui.viewmodels

data class SupplierUiState(
    val productType: String = "",
    val promotionWeeks: Int = 1,
    val isLoading: Boolean = false,
    val error: String? = null
)
