/*
 * Lists one menu item per available city. Picking an item sends a CityChanged event to the view
 * model and then closes the menu by clearing the shared cityExpanded flag.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@Composable
internal fun ColumnScope.CityMenuContent(
    availableCities: List<String>,
    viewModel: ServicePostingViewModel,
    cityExpanded: MutableState<Boolean>,
) {
    // An empty list renders no items, and the item order follows the list.
    availableCities.forEach { city ->
        DropdownMenuItem(
            text = { Text(city) },
            onClick = {
                viewModel.onEvent(ServicePostingEvent.CityChanged(city))
                cityExpanded.value = false
            }
        )
    }
}
