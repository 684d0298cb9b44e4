/*
 * Reducer that sets preferDeliveryIncluded from a PreferDeliveryIncludedChanged event's prefer
 * value, copying all other fields unchanged.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

internal class BuyerRequirementViewModelOnEvent34(
    private val event: BuyerRequirementEvent
) : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            preferDeliveryIncluded = (event as BuyerRequirementEvent.PreferDeliveryIncludedChanged).prefer
        )
    }
}
