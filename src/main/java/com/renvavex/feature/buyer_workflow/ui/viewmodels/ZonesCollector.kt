/*
 * Wraps each emitted location list in a ZonesStateUpdate and passes it to the view model's
 * updateStateFlow, so that list becomes availableZones.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

import kotlinx.coroutines.flow.FlowCollector

internal class ZonesCollector(private val viewModel: BuyerRequirementViewModel) :
    FlowCollector<List<HierarchicalLocation>> {
    override suspend fun emit(value: List<HierarchicalLocation>) { viewModel.updateStateFlow(ZonesStateUpdate(value)) }
}
