/*
 * Wraps each emitted location list in a WoredasStateUpdate and hands it to the view model's
 * updateStateFlow, so that list becomes availableWoredas.
 */
package com.renvavex.feature.buyer_workflow.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

import kotlinx.coroutines.flow.FlowCollector

internal class WoredasCollector(private val viewModel: BuyerRequirementViewModel) :
    FlowCollector<List<HierarchicalLocation>> {
    override suspend fun emit(value: List<HierarchicalLocation>) { viewModel.updateStateFlow(WoredasStateUpdate(value)) }
}
