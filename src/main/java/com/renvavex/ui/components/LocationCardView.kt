/*
 * Shows one saved Location as a card. Tapping the card calls onSelect, and the bin button calls
 * onDelete. The main line joins the location levels, the detail line appears only when there is
 * text, and an Active label marks the active location.
 */
package com.renvavex.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Card
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Location

/**
 * A saved location: tapping the card selects it, the bin deletes it. The active location is marked.
 */
@Composable
fun LocationCard(
    location: Location,
    onSelect: () -> Unit,
    onDelete: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // clickable comes after the vertical padding, so the 4dp margins above and below the card do
    // not respond to taps.
    Card(modifier = modifier.fillMaxWidth().padding(vertical = 4.dp).clickable(onClick = onSelect)) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            `ComposableSingletons$LocationCardKt`.lambda_1()
            Column(modifier = Modifier.weight(1f)) {
                // Null and blank levels are both dropped before joining. For example, region "R",
                // zone null, woreda "" and kebele "K" give "R, K".
                Text(
                    text = listOfNotNull(location.region, location.zone, location.woreda, location.kebele)
                        .filter { it.isNotBlank() }
                        .joinToString(", "),
                    style = MaterialTheme.typography.bodyLarge,
                )
                // The description line is left out both when it is null and when it holds only
                // whitespace.
                location.detailedDescription?.takeIf { it.isNotBlank() }?.let {
                    Text(it, style = MaterialTheme.typography.bodySmall)
                }
                if (location.isActive) {
                    Text("Active", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
                }
            }
            // The icon button consumes its own tap, so deleting does not also trigger the card's
            // onSelect.
            IconButton(onClick = onDelete) {
                androidx.compose.material3.Icon(Icons.Default.Delete, contentDescription = "Delete Location")
            }
        }
    }
}
