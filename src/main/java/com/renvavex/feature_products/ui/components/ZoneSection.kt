/*
 * Renders the zone (or sub-city) filter as a labelled, horizontally scrolling row of chips bound
 * to caller-owned MutableState holders for zone, woreda and kebele. A chip is selected when its
 * string equals the zone state, and null means no zone filter. Any click writes the zone and nulls
 * both lower levels, so woreda and kebele picks made under an earlier zone do not carry over.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
internal fun LazyItemScope.ZoneSection(
    zonesForRegion: List<String>,
    selectedZone: MutableState<String?>,
    selectedWoreda: MutableState<String?>,
    selectedKebele: MutableState<String?>
) {
    Divider(); Spacer(Modifier.height(8.dp))
    Text("Zone / Sub-city", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    Spacer(Modifier.height(6.dp))
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // The leading chip clears all three levels at once, returning the whole chain to
        // unfiltered.
        item {
            FilterChip(
                selected = selectedZone.value == null,
                onClick = {
                    selectedZone.value = null
                    selectedWoreda.value = null
                    selectedKebele.value = null
                },
                label = { Text("Any") }
            )
        }
        // One chip is emitted per entry, in list order; with zonesForRegion empty, only the
        // leading chip remains.
        items(zonesForRegion) { zone ->
            FilterChip(
                selected = selectedZone.value == zone,
                onClick = {
                    // Picking a zone clears the lower levels of the hierarchy
                    selectedZone.value = zone
                    selectedWoreda.value = null
                    selectedKebele.value = null
                },
                label = { Text(zone) }
            )
        }
    }
}
