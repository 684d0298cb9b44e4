/*
 * Flow collector that wraps each emitted category list in BuyerRequirementViewModelOnEvent5_1_1
 * and passes it to updateStateFlow, so every emission replaces the search results.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import kotlinx.coroutines.flow.FlowCollector

internal class BuyerRequirementViewModelOnEvent5_1(
    private val viewModel: BuyerRequirementViewModel
) : FlowCollector<List<CategoryModel>> {
    override suspend fun emit(list: List<CategoryModel>) {
        viewModel.updateStateFlow(BuyerRequirementViewModelOnEvent5_1_1(list))
    }
}
