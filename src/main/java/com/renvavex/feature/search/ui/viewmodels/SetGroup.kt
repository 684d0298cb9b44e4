package com.renvavex.feature.search.ui.viewmodels

/**
 * Expects a GroupChanged event. The cast happens in invoke, not here, so a wrong event type is
 * accepted here and only fails later with ClassCastException.
 */
class SetGroup(
    private val event: AdvancedSearchEvent
) : (AdvancedSearchState) -> AdvancedSearchState {
    // A new group invalidates the class and item selections and every list derived from them.
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        return it.copy(
            selectedGroup = (event as AdvancedSearchEvent.GroupChanged).groupId,
            selectedClass = null,
            selectedItem = null,
            availableClasses = emptyList(),
            availableItems = emptyList(),
            availableClassesStrings = emptyList(),
            availableItemsStrings = emptyList(),
            availableSubItems = emptyList(),
            availableSubItemsStrings = emptyList()
        )
    }
}
