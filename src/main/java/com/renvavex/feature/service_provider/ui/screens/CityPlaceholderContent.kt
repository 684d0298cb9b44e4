/*
 * Chooses the city field's placeholder text from the current state, asking for a region until one
 * is set.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingState

@Composable
internal fun CityPlaceholderContent(
    uiState: State<ServicePostingState>,
) {
    // An empty region string means no region has been chosen yet.
    if (uiState.value.region.isEmpty()) {
        Text("Select a region first")
    } else {
        Text("Select city")
    }
}
