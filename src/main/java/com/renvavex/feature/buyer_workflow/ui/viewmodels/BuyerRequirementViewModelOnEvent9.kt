/*
 * Reducer for a group change: keeps the sector and its group list, sets the new group id and
 * resets the class, item and sub-item state.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

/**
 * Expects a GroupChanged event; any other type fails the cast when invoked.
 */
class BuyerRequirementViewModelOnEvent9(private val event: BuyerRequirementEvent) : (BuyerRequirementState) -> BuyerRequirementState {
    // A new group clears every selection and option list below it.
    override fun invoke(s: BuyerRequirementState) = s.copy(
        selectedGroupId = (event as BuyerRequirementEvent.GroupChanged).id,
        selectedClassId = null,
        selectedItemId = null,
        selectedSubItemId = null,
        availableClasses = emptyList(),
        availableItems = emptyList(),
        availableSubItems = emptyList()
    )
}
