/*
 * State held by PriceTrendViewModel: trend rows, loading flag, error text, overall percentage.
 */
package com.renvavex.feature.price_info.ui.viewmodels

data class PriceTrendState(
    val trends: List<PriceTrendItem> = emptyList(),
    val isLoading: Boolean = false,
    val error: String? = null,
    val overallIncreasePercentage: Double = 2.4
)
