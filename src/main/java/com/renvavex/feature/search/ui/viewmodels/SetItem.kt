package com.renvavex.feature.search.ui.viewmodels

/**
 * Expects ItemChanged. Only the material and place-type lists are cleared, and the group and class
 * selections stay.
 */
class SetItem(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            selectedItemId = (event as AdvancedSearchEvent.ItemChanged).itemId,
            availableMaterials = emptyList(),
            availablePlaceTypes = emptyList()
        )
    }
}
