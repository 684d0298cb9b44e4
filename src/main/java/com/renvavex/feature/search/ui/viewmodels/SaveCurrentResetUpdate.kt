package com.renvavex.feature.search.ui.viewmodels

/**
 * State update for save current filter - success
 *
 * Extracted from AdvancedSearchViewModel.saveCurrentFilter callback
 */
internal object SaveCurrentResetUpdate : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // Leaves error untouched, so an earlier failure message survives a successful save.
        return state.copy(
            isFilterSaved = true
        )
    }
}
