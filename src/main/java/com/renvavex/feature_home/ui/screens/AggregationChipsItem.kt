/*
 * Renders a horizontally scrollable row of filter chips, one for each AggregationType value, as a
 * lazy list item. The selected chip is read from the shared uiState on each recomposition, and
 * clicks go to viewModel.onAggregationTypeChanged. The highlight therefore moves only after the
 * view model writes the new type back into the state.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.FilterChipDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renvavex.feature_home.ui.viewmodels.AggregationType
import com.renvavex.feature_home.ui.viewmodels.MarketReportsUiState
import com.renvavex.feature_home.ui.viewmodels.MarketReportsViewModel
import java.util.Locale

internal class AggregationChipsItem(private val uiState: State<MarketReportsUiState>, private val viewModel: MarketReportsViewModel) {
    @Composable
    operator fun invoke(item: LazyItemScope) {
        // Remembered so the row keeps its scroll offset across recompositions instead of jumping
        // back to the start.
        val scrollState: ScrollState = rememberScrollState()
        val horizontalArrangement: Arrangement.Horizontal = Arrangement.spacedBy(8.dp)
        Row(
            modifier = Modifier.fillMaxWidth().horizontalScroll(scrollState),
            horizontalArrangement = horizontalArrangement
        ) {
            // Chips appear in the enum's declaration order.
            for (type in AggregationType.values()) {
                // Enum name in title case
                val label: String = type.name.lowercase(Locale.getDefault()).replaceFirstChar {
                    // Only a lowercase first character is title-cased, so a leading digit or
                    // symbol is kept as is.
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }
                // RAW ignores the derived label and shows "Raw Data". The label text is black on
                // the selected cyan container and white on the translucent unselected one.
                FilterChip(
                    selected = uiState.value.aggregationType == type,
                    onClick = { viewModel.onAggregationTypeChanged(type) },
                    label = {
                        Text(
                            text = if (type == AggregationType.RAW) "Raw Data" else "$label Avg",
                            color = if (uiState.value.aggregationType == type) Color.Black
                            else Color.White
                        )
                    },
                    colors = FilterChipDefaults.filterChipColors(
                        containerColor = Color.White.copy(alpha = 0.1f),
                        selectedContainerColor = Color(0xFF4CC9F0)
                    )
                )
            }
        }
    }
}
