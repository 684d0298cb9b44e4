/*
 * Stores a product list as the search results, empties the requirement and price-info results, and
 * clears isLoading.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.Product

/**
 * State update for setting products
 *
 * Extracted from AdvancedSearchViewModel.searchProducts collector
 */
internal class SearchProductsUpdate(
    private val products: List<Product>,
) : (AdvancedSearchState) -> AdvancedSearchState {
    /**
     * An empty product list still empties the other two lists, leaving all three result lists
     * empty.
     */
    override fun invoke(state: AdvancedSearchState): AdvancedSearchState =
        state.copy(
            searchResultsProducts = products,
            searchResultsRequirements = emptyList(),
            searchResultsPriceInfo = emptyList(),
            isLoading = false
        )
}
