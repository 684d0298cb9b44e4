package com.renvavex.feature_products.ui.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState

/**
 * This is not composable. It adds one list item per chip to the caller's list and never changes
 * the selected zone.
 */
internal fun LazyListScope.WoredaSection(
    woredasForZone: List<String>,
    selectedWoreda: MutableState<String?>,
    selectedKebele: MutableState<String?>
) {
    // "Any" clears the kebele as well as the woreda.
    item {
        FilterChip(
            selected = selectedWoreda.value == null,
            onClick = { selectedWoreda.value = null; selectedKebele.value = null },
            label = { Text("Any") }
        )
    }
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
