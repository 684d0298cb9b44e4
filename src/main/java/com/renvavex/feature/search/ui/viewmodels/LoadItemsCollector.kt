/*
 * Collects each category list emitted by a flow and passes it to the view model's updateState,
 * wrapped in a LoadItemsUpdate.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel

import kotlinx.coroutines.flow.FlowCollector

internal class LoadItemsCollector<T>(private val viewModel: AdvancedSearchViewModel) :
    FlowCollector<List<CategoryModel>> {
    override suspend fun emit(value: List<CategoryModel>) {
        viewModel.updateState(LoadItemsUpdate(value))
    }
}
