/*
 * Draws the filter-list icon. It is tinted with the theme's primary colour while the current
 * filter reports hasFilters, and otherwise with the surrounding content colour.
 */
package com.renvavex.feature.price_info.ui.screens

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.renvavex.feature.price_info.ui.viewmodels.PriceInfoState

/**
 * Composable content displaying the filter list icon with dynamic active state tint.
 */
internal class FilterIconContent(
    private val state: State<PriceInfoState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Because state.value is read during composition, a change in hasFilters recomposes the
        // icon and switches its tint.
        Icon(
            Icons.Default.FilterList,
            contentDescription = "Advanced Filters",
            tint = if (state.value.filter.hasFilters) {
                MaterialTheme.colorScheme.primary
            } else {
                // Uses the colour the enclosing container provides, so the idle icon matches
                // nearby content.
                LocalContentColor.current
            },
        )
    }
}
