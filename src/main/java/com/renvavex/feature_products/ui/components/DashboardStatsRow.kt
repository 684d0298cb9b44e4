/*
 * Lays out dashboard figures as a horizontally scrolling row of cards, one per StatItem, each
 * showing an icon, the value, the label and an optional trend line.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * A horizontal row of stat cards; a card with an onClick is clickable.
 */
@Composable
fun DashboardStatsRow(
    stats: List<StatItem>,
    modifier: Modifier = Modifier
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Only cards whose item has an onClick get the clickable modifier, so the others take no
        // taps and show no ripple.
        items(stats) { stat ->
            Card(
                modifier = if (stat.onClick != null) Modifier.clickable { stat.onClick.invoke() } else Modifier
            ) {
                Column(Modifier.padding(12.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Icon(stat.icon, contentDescription = null)
                    Text(stat.value, style = MaterialTheme.typography.titleMedium)
                    Text(stat.label, style = MaterialTheme.typography.labelSmall)
                    // A null trend adds no line, so cards in the same row can differ in height.
                    stat.trend?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
                }
            }
        }
    }
}
