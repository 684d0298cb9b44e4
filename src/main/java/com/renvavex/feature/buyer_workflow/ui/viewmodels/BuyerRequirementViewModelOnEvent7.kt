/*
 * Reducer that sets productName to the name carried by an AddCustomProduct event, overwriting
 * whatever name was there.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent7(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            productName = (event as BuyerRequirementEvent.AddCustomProduct).name
        )
    }
}
