/*
 * Renders the "All" chip of the location filter, which shows as selected whenever no region is
 * chosen, whatever the other three levels hold.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.LocationHierarchyAllChip(
    selectedRegion: MutableState<String?>,
    selectedZone: MutableState<String?>,
    selectedWoreda: MutableState<String?>,
    selectedKebele: MutableState<String?>
) {
    // remember has no keys, so the first reset action built here, with its state objects, is kept
    // across recompositions.
    FilterChip(
        selected = selectedRegion.value == null,
        onClick = remember { LocationHierarchyResetAction(selectedRegion, selectedZone, selectedWoreda, selectedKebele) },
        label = { Text("All") }
    )
}
