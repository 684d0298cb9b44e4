/*
 * Click handler that asks the view model to set the quantity one below the current value.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailState
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailViewModel

internal class DecreaseQuantityClick(
    private val viewModel: ServiceDetailViewModel,
    private val uiState: State<ServiceDetailState>,
) : Function0<Unit> {
    override operator fun invoke() {
        // uiState.value is read at tap time, not at construction, so a shown quantity of 3 yields
        // updateQuantity(2).
        viewModel.updateQuantity(uiState.value.quantity - 1)
    }
}
