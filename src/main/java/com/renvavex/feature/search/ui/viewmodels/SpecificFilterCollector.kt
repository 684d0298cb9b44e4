/*
 * Searches each emitted filter list for an entry whose id equals filterId and passes that entry to
 * the view model's applyFilter.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.SearchFilter
import kotlinx.coroutines.flow.FlowCollector

class SpecificFilterCollector(
    private val viewModel: AdvancedSearchViewModel,
    private val filterId: String
) : FlowCollector<List<SearchFilter>> {

    override suspend fun emit(filters: List<SearchFilter>) {
        val specificFilter = filters.find { it.id == filterId }
        // If no entry matches, the emission is ignored. If several entries share the id, find
        // returns the first one.
        specificFilter?.let {
            viewModel.applyFilter(it)
        }
    }
}
