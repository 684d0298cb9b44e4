/*
 * Lays out a bold "Region" label above a horizontal lazy row of chips. The row starts with one
 * LocationHierarchyAllChip entry, followed by one LocationHierarchyItemContent entry per element
 * of ethiopianRegions. All four region, zone, woreda and kebele states go to every entry, so each
 * chip reads and updates the same shared selection.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.RegionFilterItem(
    selectedRegionState: MutableState<String?>,
    selectedZoneState: MutableState<String?>,
    selectedWoredaState: MutableState<String?>,
    selectedKebeleState: MutableState<String?>,
) {
    androidx.compose.material3.Text(
        text = "Region",
        style = MaterialTheme.typography.labelLarge,
        fontWeight = FontWeight.Bold,
    )
    // The 6 dp gap between the label and the row matches the spacing between chips.
    Spacer(Modifier.height(6.dp))
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        // This single entry always takes the first slot in the row, ahead of the per-region
        // entries.
        item(
            content = {
                LocationHierarchyAllChip(
                    selectedRegion = selectedRegionState,
                    selectedZone = selectedZoneState,
                    selectedWoreda = selectedWoredaState,
                    selectedKebele = selectedKebeleState,
                )
            },
        )
        // With key null, entries are identified by their position. The content-type lookup passes
        // each region through NullContentType, so every region entry gets a null content type.
        items(
            count = ethiopianRegions.size,
            key = null,
            contentType = ItemContentTypeLookup(
                contentType = NullContentType,
                items = ethiopianRegions,
            ),
            itemContent = { index ->
                LocationHierarchyItemContent(
                    index = index,
                    items = ethiopianRegions,
                    selectedRegion = selectedRegionState,
                    selectedZone = selectedZoneState,
                    selectedWoreda = selectedWoredaState,
                    selectedKebele = selectedKebeleState,
                )
            },
        )
    }
}
