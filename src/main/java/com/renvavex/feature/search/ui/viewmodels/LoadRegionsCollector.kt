/*
 * Collects each location list emitted by a flow and passes it to the view model's updateState,
 * wrapped in a LoadRegionsUpdate.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

import kotlinx.coroutines.flow.FlowCollector

internal class LoadRegionsCollector<T>(private val viewModel: AdvancedSearchViewModel) :
    FlowCollector<List<HierarchicalLocation>> {
    override suspend fun emit(value: List<HierarchicalLocation>) {
        viewModel.updateState(LoadRegionsUpdate(value))
    }
}
