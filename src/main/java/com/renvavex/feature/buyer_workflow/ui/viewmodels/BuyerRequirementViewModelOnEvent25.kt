/*
 * Reducer that returns a copy of the state with unit replaced by the UnitChanged event's value.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent25(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        // The event must be a UnitChanged, or the cast throws.
        return state.copy(
            unit = (event as BuyerRequirementEvent.UnitChanged).unit
        )
    }
}
