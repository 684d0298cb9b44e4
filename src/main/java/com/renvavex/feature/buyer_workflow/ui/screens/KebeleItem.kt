/*
 * Draws the kebele dropdown as one item of a lazy list. It reads the options and the current
 * choice from the shared LocationSelectionState and reports each pick through
 * KebeleChangedHandler.
 */
package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionState
import com.renvavex.feature.buyer_workflow.ui.viewmodels.LocationSelectionViewModel
import com.renvavex.ui.components.RenvavexDropdown

internal class KebeleItem(
    private val state: androidx.compose.runtime.State<LocationSelectionState>,
    private val viewModel: LocationSelectionViewModel
) {
    @Composable
    fun LazyItemScope.Content() {
        // Reading state.value here makes the dropdown recompose when the state changes. It stays
        // disabled until a woreda is chosen, so a blank woreda blocks kebele picks.
        RenvavexDropdown(
            items = state.value.availableKebelesStrings,
            selected = state.value.kebele,
            onSelected = KebeleChangedHandler(viewModel),
            label = "Kebele",
            placeholder = "Select Kebele",
            enabled = state.value.woreda.isNotBlank()
        )
    }
}
