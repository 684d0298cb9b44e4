/*
 * Wraps each emitted list of sub-categories in a SubItemsStateUpdate and passes it to the view
 * model's updateState.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.CategoryModel
import kotlinx.coroutines.flow.FlowCollector

class SubItemsCollector(
    private val viewModel: AdvancedSearchViewModel
) : FlowCollector<List<CategoryModel>> {

    override suspend fun emit(subCats: List<CategoryModel>) {
        viewModel.updateState(SubItemsStateUpdate(subCats))
    }
}
