/*
 * Reducer that stores the SpecificAddressDescriptionChanged event's address in
 * specificAddressDescription, leaving coordinates and other fields untouched.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent28(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        // The event must be that subtype, or the cast fails.
        return state.copy(
            specificAddressDescription = (event as BuyerRequirementEvent.SpecificAddressDescriptionChanged).address
        )
    }
}
