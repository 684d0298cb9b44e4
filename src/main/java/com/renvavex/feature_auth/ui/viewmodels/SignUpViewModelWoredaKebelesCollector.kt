/*
 * Flow collector that sends each emitted kebele list to updateState as a WoredaKebelesLoadedState
 * reducer, so the newest emission replaces earlier options.
 */
package com.renvavex.feature_auth.ui.viewmodels

import com.renvavex.core.domain.models.HierarchicalLocation

import kotlinx.coroutines.flow.FlowCollector

internal class SignUpViewModelWoredaKebelesCollector(
    private val viewModel: SignUpViewModel
) : FlowCollector<List<HierarchicalLocation>> {
    override suspend fun emit(value: List<HierarchicalLocation>) {
        viewModel.updateState(SignUpViewModelWoredaKebelesLoadedState(value))
    }
}
