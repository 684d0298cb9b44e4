/*
 * Reducer that copies the state with maxPrice taken from a MaxPriceChanged event, keeping other
 * fields.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent24(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        // Any other event kind makes this cast throw.
        return state.copy(
            maxPrice = (event as BuyerRequirementEvent.MaxPriceChanged).price
        )
    }
}
