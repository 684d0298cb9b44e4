package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

internal class BuyerRequirementViewModelOnEvent5_1_1(
    private val results: List<CategoryModel>
) : (BuyerRequirementState) -> BuyerRequirementState {
    /**
     * Replaces suggestions wholesale with results, so an empty list clears them, and collapses the
     * tree.
     */
    override fun invoke(state: BuyerRequirementState): BuyerRequirementState {
        return state.copy(
            searchSuggestions = results,
            isTreeExpanded = false
        )
    }
}
