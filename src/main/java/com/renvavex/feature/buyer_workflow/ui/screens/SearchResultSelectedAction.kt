/*
 * Passes a category the user picked from search results to the view model as a
 * SearchResultSelected event, for use as a (CategoryModel) -> Unit callback.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

internal class SearchResultSelectedAction(
    private val viewModel: BuyerRequirementViewModel
): Function1<CategoryModel, Unit> {
    /**
     * The CategoryModel is forwarded as is, with no lookup or filtering here.
     */
    override fun invoke(
        category: CategoryModel
    ) {
        viewModel.onEvent(
            BuyerRequirementEvent.SearchResultSelected(
                category
            )
        )
    }
}
