/*
 * Immutable comparison screen state, replaced by copy on each selection change, price emission or
 * failure.
 */
package com.renvavex.feature.price_info.ui.viewmodels

data class PriceComparisonState(
    val comparisonList: List<RegionalPriceItem> = emptyList(),
    val bestPriceItem: RegionalPriceItem? = null,
    val selectedProduct: String = "White Teff",
    val isLoading: Boolean = false,
    val error: String? = null
)
