/*
 * Draws the city field's dropdown arrow from the shared cityExpanded flag, but only when there are
 * cities to pick.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun CityFieldTrailingIcon(
    availableCities: List<String>,
    cityExpanded: MutableState<Boolean>,
) {
    // With no cities the field shows no arrow, since the menu has nothing to open.
    if (availableCities.isNotEmpty()) {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = cityExpanded.value,
        )
    }
}
