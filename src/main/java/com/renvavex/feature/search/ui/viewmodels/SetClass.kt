package com.renvavex.feature.search.ui.viewmodels

/**
 * Expects a ClassChanged event, else invoke throws ClassCastException. The group selection and the
 * class lists are left as they are.
 */
class SetClass(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    // A new class invalidates the item selection and the lists that depend on it.
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            selectedClass = (event as AdvancedSearchEvent.ClassChanged).classId,
            selectedItem = null,
            availableItems = emptyList(),
            availableItemsStrings = emptyList(),
            availableSubItems = emptyList(),
            availableSubItemsStrings = emptyList()
        )
    }
}
