/*
 * Flow collector that sends each emitted woreda list to updateState as a ZoneWoredasLoadedState
 * reducer, so every emission replaces the woreda options.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

import kotlinx.coroutines.flow.FlowCollector

internal class SignUpViewModelZoneWoredasCollector(
    private val viewModel: SignUpViewModel
) : FlowCollector<List<HierarchicalLocation>> {
    override suspend fun emit(value: List<HierarchicalLocation>) {
        viewModel.updateState(SignUpViewModelZoneWoredasLoadedState(value))
    }
}
