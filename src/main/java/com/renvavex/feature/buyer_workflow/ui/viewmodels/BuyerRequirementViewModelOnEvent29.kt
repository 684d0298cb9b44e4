/*
 * Reducer that ignores the incoming state and returns a fresh default BuyerRequirementState,
 * discarding everything entered.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

object BuyerRequirementViewModelOnEvent29 : (BuyerRequirementState) -> BuyerRequirementState {
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return BuyerRequirementState()
    }
}
