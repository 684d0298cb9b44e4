/*
 * Renders one zone filter chip for the entry at the given index, selected when that entry equals
 * the current zone.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@Composable
internal fun LazyItemScope.ZoneChipItem(
    index: Int,
    items: List<String>,
    selectedZoneState: MutableState<String?>,
    selectedWoredaState: MutableState<String?>,
    selectedKebeleState: MutableState<String?>,
) {
    // Indexing throws if index is outside items.
    val zone = items[index]
    val selected = selectedZoneState.value == zone
    // Clicking sets this zone and clears woreda and kebele, so no lower-level pick carries over to
    // the new zone.
    FilterChip(
        selected = selected,
        onClick = {
            selectedZoneState.value = zone
            selectedWoredaState.value = null
            selectedKebeleState.value = null
        },
        label = {
            androidx.compose.material3.Text(text = zone)
        },
    )
}
