/*
 * Sets selectedClassId from a ClassChanged event and empties the item and sub-item lists and
 * selections beneath it. Passing any other event type makes the cast throw ClassCastException.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class ClassStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        selectedClassId = (event as BuyerRequirementEvent.ClassChanged).id,
        availableItems = emptyList(),
        selectedItemId = null,
        availableSubItems = emptyList(),
        selectedSubItemId = null
    )
}
