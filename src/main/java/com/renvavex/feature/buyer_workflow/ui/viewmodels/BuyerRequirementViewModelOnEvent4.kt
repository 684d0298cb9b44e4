package com.renvavex.feature.buyer_workflow.ui.viewmodels

object BuyerRequirementViewModelOnEvent4 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * The state holds no tree-expansion flag, so this returns an unchanged copy and leaves the
     * search results as they are, unlike the collapsing reducers.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy()
    }
}
