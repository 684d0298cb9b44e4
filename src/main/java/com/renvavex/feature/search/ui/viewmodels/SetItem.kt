package com.renvavex.feature.search.ui.viewmodels

/**
 * Expects ItemChanged. Only the sub-item lists are cleared, and the group and class selections
 * stay.
 */
class SetItem(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            selectedItem = (event as AdvancedSearchEvent.ItemChanged).itemId,
            availableSubItems = emptyList(),
            availableSubItemsStrings = emptyList()
        )
    }
}
