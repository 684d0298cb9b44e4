/*
 * Renders the woreda dropdown as a lazy list item. It is fed from availableWoredasStrings and the
 * current woreda in the shared state, and it routes picks through WoredaChangedHandler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.ui.components.RenvavexDropdown

internal class WoredaItem(
    private val state: androidx.compose.runtime.State<LocationSelectionState>,
    private val viewModel: LocationSelectionViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // Enabled only once zone is non-blank, so a blank zone keeps it locked. A chosen woreda in
        // turn unlocks the kebele dropdown.
        RenvavexDropdown(
            items = state.value.availableWoredasStrings,
            selected = state.value.woreda,
            onSelected = WoredaChangedHandler(viewModel),
            label = "Woreda",
            placeholder = "Select Woreda",
            enabled = state.value.zone.isNotBlank()
        )
    }
}
