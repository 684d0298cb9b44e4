package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

internal class BuyerRequirementViewModelOnEvent5_1_1(
    private val results: List<CategoryModel>
) : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Replaces the search results wholesale, so an empty list clears them.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            searchResults = results
        )
    }
}
