/*
 * Turns a category pick into a class-change event, forwarding only the picked CategoryModel's id
 * to the view model's onEvent.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import com.renvavex.core.domain.models.CategoryModel
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerRequirementViewModel

private class ClassSelected(
    private val viewModel: BuyerRequirementViewModel,
) : (CategoryModel) -> Unit {
    /**
     * The whole category model arrives here, but the event carries just its id.
     */
    override fun invoke(category: CategoryModel) {
        viewModel.onEvent(BuyerRequirementEvent.ClassChanged(category.id))
    }
}
