/*
 * Replaces savedFilters with the emitted list as a whole and leaves every other state field
 * unchanged.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.SearchFilter

class SavedFiltersStateUpdate(
    private val filters: List<SearchFilter>
) : (AdvancedSearchState) -> AdvancedSearchState {

    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        return state.copy(savedFilters = filters)
    }
}
