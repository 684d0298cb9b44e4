package com.renvavex.feature.search.ui.viewmodels

import kotlin.jvm.internal.Lambda

internal class AdvancedSearchViewModelOnEvent9(
    private val event: AdvancedSearchEvent
) : Lambda<AdvancedSearchState>(1),
    @JvmSuppressWildcards
    (AdvancedSearchState) -> AdvancedSearchState {
    override fun invoke(it: AdvancedSearchState): AdvancedSearchState {
        // A new sector clears the group, class and item choices plus every category list below the
        // sector level, each with its *Strings partner.
        return it.copy(
            selectedDivision = (event as AdvancedSearchEvent.SectorChanged).sectorId,

            // ✅ Reset Downstream
            availableGroups = emptyList(),
            availableClasses = emptyList(),
            availableClassesStrings = emptyList(),
            availableItems = emptyList(),
            availableItemsStrings = emptyList(),
            availableSubItems = emptyList(),
            selectedGroup = null,
            selectedClass = null,
            selectedItem = null,
            availableSubItemsStrings = emptyList(),
            availableGroupsStrings = emptyList()
        )
    }
}
