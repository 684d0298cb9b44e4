/*
 * Shows a labelled, scrollable row of filter chips for choosing one kebele or none, and writes the
 * choice into the caller's MutableState so the caller can react to it.
 */
package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Must be called inside a lazy list item, since it extends LazyItemScope; selectedKebele is null
 * for "All", otherwise a name from kebelesForWoreda.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun LazyItemScope.KebeleSection(
    kebelesForWoreda: List<String>,
    selectedKebele: MutableState<String?>,
) {
    Divider()
    Spacer(Modifier.height(8.dp))
    Text("Kebele", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
    Spacer(Modifier.height(6.dp))
    LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        // "All" chip clears the kebele selection
        item {
            // This chip shows as selected while the state is null.
            FilterChip(
                selected = selectedKebele.value == null,
                onClick = remember { { selectedKebele.value = null } },
                label = { Text("All") },
            )
        }
        // Chips match by string equality, so a selected name missing from kebelesForWoreda
        // highlights no chip, and an empty list leaves only "All".
        items(kebelesForWoreda) { kebele ->
            FilterChip(
                selected = selectedKebele.value == kebele,
                onClick = remember(kebele) { { selectedKebele.value = kebele } },
                label = { Text(kebele) },
            )
        }
    }
}
