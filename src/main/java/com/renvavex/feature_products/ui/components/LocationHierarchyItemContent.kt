/*
 * Draws the filter chip for the location at index, marked selected when its name equals the chosen
 * region. Clicking it selects that region and clears zone, woreda and kebele.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

@Composable
internal fun LazyItemScope.LocationHierarchyItemContent(
    index: Int,
    items: List<String>,
    selectedRegion: MutableState<String?>,
    selectedZone: MutableState<String?>,
    selectedWoreda: MutableState<String?>,
    selectedKebele: MutableState<String?>
) {
    // get throws if index falls outside items.
    var region: String = items.get(index)
    var selected: Boolean = selectedRegion.value == region
    var region1: String = region
    FilterChip(
        selected = selected,
        onClick = remember(region1) { LocationHierarchyRegionSelectAction(region1, selectedRegion, selectedZone, selectedWoreda, selectedKebele) },
        label = { LocationHierarchyChipLabel(region) }
    )
}
