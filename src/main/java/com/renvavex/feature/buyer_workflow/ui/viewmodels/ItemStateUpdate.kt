/*
 * Sets selectedItemId from an ItemChanged event and empties availableSubItems and
 * selectedSubItemId, keeping the class selection. Any other event type fails the cast.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class ItemStateUpdate(private val event: BuyerRequirementEvent) :
    Function1<BuyerRequirementState, BuyerRequirementState> {
    override fun invoke(it: BuyerRequirementState): BuyerRequirementState = it.copy(
        selectedItemId = (event as BuyerRequirementEvent.ItemChanged).id,
        availableSubItems = emptyList(),
        selectedSubItemId = null
    )
}
