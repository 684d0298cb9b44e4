/*
 * Wraps each gate state the flow emits in a GateStateUpdate and hands it to the view model's
 * updateState.
 */
package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.usecases.GateState
import kotlinx.coroutines.flow.FlowCollector

class GateStateCollector(
    private val viewModel: AdvancedSearchViewModel
) : FlowCollector<GateState> {

    override suspend fun emit(gateState: GateState) {
        viewModel.updateState(GateStateUpdate(gateState))
    }
}
