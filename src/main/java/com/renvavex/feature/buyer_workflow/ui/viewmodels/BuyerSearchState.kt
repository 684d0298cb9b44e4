/*
 * Holds one immutable snapshot of a buyer's product search: query, results, filters, sort choice,
 * suggestions and UI flags.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.Product

/**
 * Every field has a default, so the no-argument constructor gives an empty query, no results or
 * filters, and false flags.
 */
data class BuyerSearchState(
    val searchQuery: String = "",
    val searchResults: List<Product> = emptyList(),
    val selectedCategory: String? = null,
    val minPrice: Double? = null,
    val maxPrice: Double? = null,
    val isLoading: Boolean = false,
    val suggestions: List<String> = emptyList(),
    val isSuggestionsExpanded: Boolean = false,
    val useAiMatching: Boolean = false,
    val isSubscriptionDialogVisible: Boolean = false,
    val sortOption: SortOption = SortOption.DEFAULT,
    val hasVideo: Boolean = false,
    val recentOnly: Boolean = false
)
