package com.renvavex.feature.search.ui.viewmodels

/**
 * State update for save current filter - user logged out
 *
 * Extracted from AdvancedSearchViewModel.saveCurrentFilter callback
 */
internal object SaveCurrentLoggedOutUpdate : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // Only error is set; every other field, including isFilterSaved, keeps its previous value.
        return state.copy(
            error = "User must be logged in to save filters"
        )
    }
}
