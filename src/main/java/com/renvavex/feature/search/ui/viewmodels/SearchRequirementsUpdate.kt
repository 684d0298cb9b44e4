/*
 * Stores buyer requirements as the search results, empties the product and price-info results, and
 * clears isLoading.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.BuyerRequirement

/**
 * State update for setting requirements
 *
 * Extracted from AdvancedSearchViewModel.searchRequirements collector
 */
internal class SearchRequirementsUpdate(
    private val requirements: List<BuyerRequirement>,
) : (AdvancedSearchState) -> AdvancedSearchState {
    /**
     * Resetting the other two lists means the requirements replace whatever kind of result was
     * stored before.
     */
    override fun invoke(state: AdvancedSearchState): AdvancedSearchState =
        state.copy(
            searchResultsProducts = emptyList(),
            searchResultsRequirements = requirements,
            searchResultsPriceInfo = emptyList(),
            isLoading = false
        )
}
