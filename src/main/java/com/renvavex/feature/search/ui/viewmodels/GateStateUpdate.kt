package com.renvavex.feature.search.ui.viewmodels

import com.renvavex.core.domain.usecases.GateState

class GateStateUpdate(
    private val gateState: GateState
) : (AdvancedSearchState) -> AdvancedSearchState {

    override fun invoke(state: AdvancedSearchState): AdvancedSearchState {
        // canUseAdvancedFilters and currentTariff always come from the same gate snapshot, never
        // from two different ones.
        return state.copy(
            canUseAdvancedFilters = gateState.isAllowed,
            currentTariff = gateState.currentTariff
        )
    }
}
