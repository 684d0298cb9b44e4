/*
 * Draws a clear button for the search field only while the shared query text is non-empty. Tapping
 * it runs ClearSearchAction, which empties that text and sends a cleared search filter to the view
 * model.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoViewModel

/**
 * Composable content containing the clear search text button, shown only when there is a query.
 */
internal class ClearSearchIconContent(
    private val searchQueryState: MutableState<String>,
    private val viewModel: PriceInfoViewModel,
    private val state: State<PriceInfoState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading searchQueryState.value during composition makes the button appear or disappear
        // as the text changes. An empty string draws nothing.
        if (searchQueryState.value.isNotEmpty()) {
            // A new ClearSearchAction is built on each recomposition. It holds only references, so
            // it always acts on the live query and filter.
            IconButton(
                onClick = ClearSearchAction(viewModel, searchQueryState, state)
            ) {
                Icon(Icons.Default.Clear, contentDescription = "Clear Search")
            }
        }
    }
}
