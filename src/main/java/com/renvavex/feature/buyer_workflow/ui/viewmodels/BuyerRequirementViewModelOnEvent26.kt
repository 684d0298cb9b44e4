/*
 * Reducer that replaces specifications with the value carried by a SpecificationsChanged event,
 * keeping every other field.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent26(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        // The event must be a SpecificationsChanged, or the cast throws.
        return state.copy(
            specifications = (event as BuyerRequirementEvent.SpecificationsChanged).specifications
        )
    }
}
