/*
 * Wraps each emitted list of saved filters in a SavedFiltersStateUpdate and passes it to the view
 * model's updateState.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.SearchFilter
import kotlinx.coroutines.flow.FlowCollector

class SavedFiltersCollector(
    private val viewModel: AdvancedSearchViewModel
) : FlowCollector<List<SearchFilter>> {

    override suspend fun emit(filters: List<SearchFilter>) {
        viewModel.updateState(SavedFiltersStateUpdate(filters))
    }
}
