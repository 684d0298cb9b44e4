/*
 * Flow collector that wraps each emitted zone list in a RegionZonesLoadedState reducer and hands
 * it to the view model's updateState.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

import kotlinx.coroutines.flow.FlowCollector

internal class SignUpViewModelRegionZonesCollector(
    private val viewModel: SignUpViewModel
) : FlowCollector<List<HierarchicalLocation>> {
    override suspend fun emit(value: List<HierarchicalLocation>) {
        viewModel.updateState(SignUpViewModelRegionZonesLoadedState(value))
    }
}
