/*
 * Wraps each emitted kebele list in a KebelesStateUpdate and passes it to the view model's
 * updateState, even when the list is empty.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation
import kotlinx.coroutines.flow.FlowCollector

class KebelesCollector(
    private val viewModel: AdvancedSearchViewModel
) : FlowCollector<List<HierarchicalLocation>> {

    override suspend fun emit(kebeles: List<HierarchicalLocation>) {
        viewModel.updateState(KebelesStateUpdate(kebeles))
    }
}
