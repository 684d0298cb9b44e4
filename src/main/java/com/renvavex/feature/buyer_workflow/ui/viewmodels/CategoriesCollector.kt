/*
 * Wraps each emitted category list in a CategoriesStateUpdate and passes it to the view model's
 * updateStateFlow, so that list becomes availableSectors.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

import kotlinx.coroutines.flow.FlowCollector

internal class CategoriesCollector(private val viewModel: BuyerRequirementViewModel) :
    FlowCollector<List<CategoryModel>> {
    override suspend fun emit(value: List<CategoryModel>) { viewModel.updateStateFlow(CategoriesStateUpdate(value)) }
}
