/*
 * Renders the region picker inside an exposed dropdown box: a read-only text field that shows the
 * region from uiState, and a menu that lists every entry of ETHIOPIAN_REGIONS. Choosing an entry
 * sends a RegionChanged event to the view model and closes the menu. The field text changes only
 * when the new state comes back through uiState. The caller owns regionExpanded, and both the
 * arrow icon and the menu read it.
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
import androidx.compose.ui.Modifier

import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingEvent
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingState
import com.renvavex.feature.service_provider.ui.viewmodels.ServicePostingViewModel

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ExposedDropdownMenuBoxScope.RegionFieldContent(
    uiState: State<ServicePostingState>,
    regionExpanded: MutableState<Boolean>,
    viewModel: ServicePostingViewModel,
) {
    // onValueChange does nothing because the field is read-only. menuAnchor ties this field to the
    // surrounding box, so the menu opens against it.
    OutlinedTextField(
        value = uiState.value.region,
        onValueChange = {},
        modifier = Modifier
            .menuAnchor()
            .fillMaxWidth(),
        readOnly = true,
        label = { Text("Region") },
        leadingIcon = { Icon(Icons.Default.LocationOn, contentDescription = null) },
        trailingIcon = {
            ExposedDropdownMenuDefaults.TrailingIcon(regionExpanded.value)
        },
        singleLine = true
    )

    // Tapping outside or going back only closes the menu and leaves the region unchanged.
    ExposedDropdownMenu(
        expanded = regionExpanded.value,
        onDismissRequest = { regionExpanded.value = false }
    ) {
        // Items follow the order of ETHIOPIAN_REGIONS, and the exact display string is what the
        // event carries.
        ETHIOPIAN_REGIONS.forEach { region ->
            DropdownMenuItem(
                text = { Text(region) },
                onClick = {
                    viewModel.onEvent(
                        ServicePostingEvent.RegionChanged(region)
                    )
                    regionExpanded.value = false
                }
            )
        }
    }
}
