package com.renvavex.feature.buyer_workflow.ui.viewmodels

object BuyerRequirementViewModelOnEvent4 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Expands the tree but leaves searchSuggestions as they are, unlike the collapsing reducers.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            isTreeExpanded = true
        )
    }
}
