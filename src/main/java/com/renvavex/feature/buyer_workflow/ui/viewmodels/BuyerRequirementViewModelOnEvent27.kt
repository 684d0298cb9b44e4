/*
 * Reducer that sets isService from an IsServiceToggled event; the new value comes from the event
 * rather than from negating the current flag.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent27(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            isService = (event as BuyerRequirementEvent.IsServiceToggled).isService
        )
    }
}
