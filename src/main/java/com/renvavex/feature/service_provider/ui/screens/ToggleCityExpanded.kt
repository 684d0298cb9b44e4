package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.runtime.MutableState

// The city menu only opens once a region has provided cities to choose from.
internal fun ToggleCityExpanded(
    availableCities: List<String>,
    cityExpanded: MutableState<Boolean>,
): (Boolean) -> Unit = {
    if (availableCities.isNotEmpty()) {
        // Flips the state, so tapping the field again closes the menu.
        cityExpanded.value = !cityExpanded.value
    }
}
