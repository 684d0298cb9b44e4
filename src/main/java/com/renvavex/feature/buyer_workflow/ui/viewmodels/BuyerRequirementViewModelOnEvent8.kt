/*
 * Reducer for a sector change: returns a copy of the state with the new sector id, and nulls or
 * empties the four levels beneath it.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

/**
 * The event must be a SectorChanged; the cast runs inside invoke and throws on any other type.
 */
class BuyerRequirementViewModelOnEvent8(private val event: BuyerRequirementEvent) : (BuyerRequirementState) -> BuyerRequirementState {
    // A new sector clears every selection and option list below it.
    override fun invoke(s: BuyerRequirementState) = s.copy(
        selectedSectorId = (event as BuyerRequirementEvent.SectorChanged).id,
        selectedGroupId = null,
        selectedClassId = null,
        selectedItemId = null,
        selectedSubItemId = null,
        availableGroups = emptyList(),
        availableClasses = emptyList(),
        availableItems = emptyList(),
        availableSubItems = emptyList()
    )
}
