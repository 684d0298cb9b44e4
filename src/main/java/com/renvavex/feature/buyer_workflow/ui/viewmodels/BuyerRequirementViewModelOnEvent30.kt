package com.renvavex.feature.buyer_workflow.ui.viewmodels

object BuyerRequirementViewModelOnEvent30 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Clears the loading flag and leaves every other field, including coordinates, unchanged.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            isLoading = false
        )
    }
}
