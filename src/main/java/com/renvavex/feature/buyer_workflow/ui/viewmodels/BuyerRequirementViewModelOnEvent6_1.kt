/*
 * Flow collector bound to one chosen category; each emitted list of ancestor ids is paired with
 * that category in a BuyerRequirementViewModelOnEvent6_1_1 reducer and sent to updateStateFlow.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import kotlinx.coroutines.flow.FlowCollector

internal class BuyerRequirementViewModelOnEvent6_1(
    private val viewModel: BuyerRequirementViewModel,
    private val result: CategoryModel
) : FlowCollector<List<String>> {
    override suspend fun emit(list: List<String>) {
        viewModel.updateStateFlow(BuyerRequirementViewModelOnEvent6_1_1(result, list))
    }
}
