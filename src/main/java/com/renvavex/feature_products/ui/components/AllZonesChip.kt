/*
 * Renders an "All" filter chip that is selected while no zone is chosen; clicking it clears the
 * zone along with the woreda and kebele selections.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.material3.Text
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.AllZonesChip(
    selectedZoneState: MutableState<String?>,
    selectedWoredaState: MutableState<String?>,
    selectedKebeleState: MutableState<String?>,
) {
    // Selection depends only on the zone, so a leftover woreda or kebele value does not affect it.
    val selected = selectedZoneState.value == null
    FilterChip(
        selected = selected,
        onClick = {
            selectedZoneState.value = null
            selectedWoredaState.value = null
            selectedKebeleState.value = null
        },
        label = { Text("All") },
    )
}
