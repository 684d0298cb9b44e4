/*
 * Reducer that sets preferNegotiable from a PreferNegotiableChanged event's prefer value; all
 * other fields are copied unchanged.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent33(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            preferNegotiable = (event as BuyerRequirementEvent.PreferNegotiableChanged).prefer
        )
    }
}
