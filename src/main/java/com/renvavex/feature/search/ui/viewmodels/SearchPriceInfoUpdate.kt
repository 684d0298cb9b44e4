/*
 * Turns price info into a state update that stores it as the search results while emptying the
 * product and requirement results.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.PriceInfo

/**
 * State update for setting price info
 *
 * Extracted from AdvancedSearchViewModel.searchPriceInfo collector
 */
internal class SearchPriceInfoUpdate(
    private val priceInfo: List<PriceInfo>,
) : (AdvancedSearchState) -> AdvancedSearchState {
    /**
     * Also clears isLoading, ending the loading phase.
     */
    override fun invoke(state: AdvancedSearchState): AdvancedSearchState =
        state.copy(
            searchResultsProducts = emptyList(),
            searchResultsRequirements = emptyList(),
            searchResultsPriceInfo = priceInfo,
            isLoading = false
        )
}
