/*
 * Draws one segmented button for each LocationOption value inside a single-choice row. The button
 * whose value equals the held state's locationOption is shown as selected, and a click sends
 * LocationOptionChanged to the view model.
 */
package com.renvavex.feature.product_posting.ui.screens

import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

import com.renvavex.feature.product_posting.ui.viewmodels.LocationOption
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingEvent
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingState
import com.renvavex.feature.product_posting.ui.viewmodels.ProductPostingViewModel

internal class LocationOptionSegments(
    private val uiState: ProductPostingState,
    private val viewModel: ProductPostingViewModel
) {
    @Composable
    operator fun invoke(scope: SingleChoiceSegmentedButtonRowScope) {
        // The enum's declaration order sets the order of the buttons and which ones sit at the
        // ends.
        val options = LocationOption.entries

        // itemShape uses the index and count to round only the outer corners, so with three
        // options only index 0 and index 2 get them.
        for ((index, option) in options.withIndex()) {
            scope.SegmentedButton(
                selected = (uiState.locationOption == option),
                onClick = { viewModel.onEvent(ProductPostingEvent.LocationOptionChanged(option)) },
                shape = SegmentedButtonDefaults.itemShape(index = index, count = options.size),
                label = {
                    // Enum name in lower case with its first letter capitalised
                    Text(text = option.name.lowercase().replaceFirstChar { it.uppercase() })
                }
            )
        }
    }
}
