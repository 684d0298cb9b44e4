package com.renvavex.feature.buyer_workflow.ui.viewmodels

object BuyerRequirementViewModelOnEvent3 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Drops all search suggestions and collapses the tree; other fields are kept.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            searchSuggestions = emptyList(),
            isTreeExpanded = false
        )
    }
}
