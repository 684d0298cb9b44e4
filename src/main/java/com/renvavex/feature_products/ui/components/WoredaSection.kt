/*
 * Renders the woreda filter as chips, either spliced straight into an enclosing lazy list or as a
 * self-contained labelled horizontal row. Both variants read and write the same two caller-owned
 * MutableState holders. The woreda value decides which chip shows as selected, and every click
 * also nulls the kebele state, so a kebele never outlives the woreda it was picked under. A null
 * woreda means no filter and is shown by the leading chip.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * This variant is not composable itself: it adds one lazy item for the leading chip plus one per
 * woreda to the enclosing list, so the chips flow inside that list rather than in a row of their
 * own.
 */
internal fun LazyListScope.WoredaSection(
    woredasForZone: List<String>,
    selectedWoreda: MutableState<String?>,
    selectedKebele: MutableState<String?>
) {
    item {
        FilterChip(
            selected = selectedWoreda.value == null,
            onClick = { selectedWoreda.value = null; selectedKebele.value = null },
            label = { Text("Any") }
        )
    }
    // An empty woredasForZone leaves only the leading chip. Selection compares strings, so
    // duplicate names produce chips that highlight together.
    items(woredasForZone) { w ->
        FilterChip(
            selected = selectedWoreda.value == w,
            onClick = {
                // Picking a woreda clears the kebele selection
                selectedWoreda.value = w
                selectedKebele.value = null
            },
            label = { Text(w) }
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LazyItemScope.WoredaSection(
    woredasForZone: List<String>,
    selectedWoreda: MutableState<String?>,
    selectedKebele: MutableState<String?>,
) {
    Divider()
    Spacer(Modifier.height(8.dp))
    Text("Woreda", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    Spacer(Modifier.height(6.dp))
    // Each chip's selected flag reads selectedWoreda.value, so a click that writes the state makes
    // exactly the matching chip, or the leading one for null, show as selected.
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // Picking a woreda resets the kebele chosen under the previous one
        item {
            FilterChip(
                selected = selectedWoreda.value == null,
                onClick = {
                    selectedWoreda.value = null
                    selectedKebele.value = null
                },
                label = { Text("All") },
            )
        }
        items(woredasForZone) { woreda ->
            FilterChip(
                selected = selectedWoreda.value == woreda,
                onClick = {
                    selectedWoreda.value = woreda
                    selectedKebele.value = null
                },
                label = { Text(woreda) },
            )
        }
    }
}
