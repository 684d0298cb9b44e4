/*
 * Wraps each emitted zone list in a ZonesStateUpdate and passes it to the view model's
 * updateState.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation
import kotlinx.coroutines.flow.FlowCollector

class ZonesCollector(
    private val viewModel: AdvancedSearchViewModel
) : FlowCollector<List<HierarchicalLocation>> {

    override suspend fun emit(zones: List<HierarchicalLocation>) {
        viewModel.updateState(ZonesStateUpdate(zones))
    }
}
