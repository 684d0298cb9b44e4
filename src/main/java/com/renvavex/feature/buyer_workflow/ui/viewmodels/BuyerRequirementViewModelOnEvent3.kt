package com.renvavex.feature.buyer_workflow.ui.viewmodels

object BuyerRequirementViewModelOnEvent3 : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Drops all search results; other fields are kept.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            searchResults = emptyList()
        )
    }
}
