/*
 * Renders the city picker inside an exposed dropdown box as a read-only outlined field anchored to
 * a menu that lists availableCities. Data flows one way: tapping an item sends CityChanged to the
 * view model and collapses the menu, and the field shows whatever city uiState reports back. The
 * caller owns the open/closed state through cityExpanded. An empty city list disables the field,
 * hides the arrow and keeps the menu closed.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingState
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.CityExposedDropdownContent(
    availableCities: List<String>,
    uiState: State<ServicePostingState>,
    cityExpanded: MutableState<Boolean>,
    viewModel: ServicePostingViewModel,
) {
    // Read-only field: the city is only picked from the menu below
    OutlinedTextField(
        value = uiState.value.city,
        onValueChange = {},
        modifier = Modifier.menuAnchor().fillMaxWidth(),
        enabled = availableCities.isNotEmpty(),
        readOnly = true,
        label = { Text("City") },
        placeholder = { Text(uiState.value.city.ifBlank { "Select a city" }) },
        leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
        trailingIcon = {
            if (availableCities.isNotEmpty()) {
                ExposedDropdownMenuDefaults.TrailingIcon(expanded = cityExpanded.value)
            }
        },
        singleLine = true,
    )
    // The menu opens only when the caller's flag is set and the list is non-empty, so if the list
    // empties while the flag is still true, the menu stays closed. Dismissing the menu clears the
    // flag through a lambda that is remembered once across recompositions.
    ExposedDropdownMenu(
        expanded = cityExpanded.value && availableCities.isNotEmpty(),
        onDismissRequest = remember { { cityExpanded.value = false } },
    ) {
        // Tapping an item sends CityChanged before clearing the flag, so with ["A", "B"], tapping
        // "B" sends CityChanged("B") and then closes the menu. The field text changes only once
        // uiState carries the new city.
        availableCities.forEach { city ->
            DropdownMenuItem(
                text = { Text(city) },
                onClick = {
                    viewModel.onEvent(ServicePostingEvent.CityChanged(city))
                    cityExpanded.value = false
                },
            )
        }
    }
}
