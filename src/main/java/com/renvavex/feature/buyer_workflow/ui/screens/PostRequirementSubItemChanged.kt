package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

/**
 * Callback that handles a change of the selected sub-item. It takes the chosen
 * `CategoryModel` and forwards its id to the view model as a sub-item change event.
 *
 * @param viewModel The view model that receives the event.
 */
internal class PostRequirementSubItemChanged(
    private val viewModel: BuyerRequirementViewModel,
) : (CategoryModel) -> Unit {

    override fun invoke(category: CategoryModel) {
        // Only the category's id goes into the event, so no other field of the chosen model
        // reaches the view model.
        viewModel.onEvent(BuyerRequirementEvent.SubItemChanged(category.id))
    }
}
