/*
 * Writes SortOptionChanged.sortOption into the sortBy field; another event type makes invoke throw
 * ClassCastException.
 */
package com.renvavex.feature.search.ui.viewmodels

class SetSortOption(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(sortBy = (event as AdvancedSearchEvent.SortOptionChanged).sortOption)
    }
}
