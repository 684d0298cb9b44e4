/*
 * Wraps each emitted woreda list in a WoredasStateUpdate and passes it to the view model's
 * updateState, even when the list is empty.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation
import kotlinx.coroutines.flow.FlowCollector

class WoredasCollector(
    private val viewModel: AdvancedSearchViewModel
) : FlowCollector<List<HierarchicalLocation>> {

    override suspend fun emit(woredas: List<HierarchicalLocation>) {
        viewModel.updateState(WoredasStateUpdate(woredas))
    }
}
