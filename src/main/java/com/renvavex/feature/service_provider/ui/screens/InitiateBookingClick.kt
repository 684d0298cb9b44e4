/*
 * Click handler that starts a booking with the period and quantity currently held in the screen
 * state.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.runtime.State
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailState
import com.renvavex.feature.service_provider.ui.viewmodels.ServiceDetailViewModel

internal class InitiateBookingClick(
    private val viewModel: ServiceDetailViewModel,
    private val uiState: State<ServiceDetailState>,
) : Function0<Unit> {
    override operator fun invoke() {
        // Both arguments come from uiState.value when the tap happens, so earlier changes to
        // period or quantity are included.
        viewModel.initiateBooking(
            uiState.value.selectedPeriod,
            uiState.value.quantity,
        )
    }
}
