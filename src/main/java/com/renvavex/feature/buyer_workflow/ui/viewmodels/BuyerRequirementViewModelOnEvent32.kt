package com.renvavex.feature.buyer_workflow.ui.viewmodels

object BuyerRequirementViewModelOnEvent32 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Clears the success flag only; entered data and every other field are kept.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            isSuccess = false
        )
    }
}
