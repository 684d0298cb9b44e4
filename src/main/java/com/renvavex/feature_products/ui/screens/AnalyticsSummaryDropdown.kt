/*
 * Puts the product dashboard's figures behind an icon button. Tapping it opens a menu built from
 * the view model's stats, and choosing any item or dismissing the menu closes it. The expanded
 * flag is local remembered state, while the numbers come from the dashboard view model.
 */
package com.renvavex.feature_products.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Analytics
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature_products.ui.viewmodels.ProductDashboardViewModel

/**
 * A menu with the dashboard's figures for the signed-in user; it shows nothing without a user.
 */
@Composable
fun AnalyticsSummaryDropdown(
    userId: String,
    viewModel: ProductDashboardViewModel = hiltViewModel()
) {
    // A blank user id returns before the state is collected, so no button is drawn at all.
    if (userId.isBlank()) return
    val state by viewModel.uiState.collectAsState()
    var expanded by remember { mutableStateOf(false) }
    Box {
        IconButton(onClick = { expanded = true }) {
            Icon(Icons.Default.Analytics, contentDescription = null)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            val stats = state.stats
            DropdownMenuItem(text = { Text("Products: ${stats.totalProducts}") }, onClick = { expanded = false })
            // Nullable figures are left out of the menu rather than shown with a placeholder; only
            // the product count is always listed.
            stats.activeListings?.let { DropdownMenuItem(text = { Text("Active listings: $it") }, onClick = { expanded = false }) }
            stats.totalViews?.let { DropdownMenuItem(text = { Text("Views: $it") }, onClick = { expanded = false }) }
            // Formats to two decimals, so 1234.5 reads "1234.50 ETB".
            stats.averagePrice?.let { DropdownMenuItem(text = { Text("Average price: ${String.format("%.2f", it)} ETB") }, onClick = { expanded = false }) }
        }
    }
}
