/*
 * Builds a deliverer's home screen as a scrolling two-column grid of tiles. Each tile only
 * forwards a click to one of the navigation callbacks the caller passes in. The screen holds no
 * state of its own, so the caller decides what each tap does.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Map
import androidx.compose.material.icons.filled.Payments
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun DelivererHomeScreen(userName: String? = null, onNavigateToAvailableDeliveries: () -> Unit, onNavigateToMyDeliveries: () -> Unit, onNavigateToLocationSettings: () -> Unit, onNavigateToSubscription: () -> Unit, onNavigateToAgreements: () -> Unit, onNavigateToProducts: (String) -> Unit, onNavigateToRouteOptimizer: () -> Unit, onNavigateToEarnings: () -> Unit, onNavigateToPerformanceStats: () -> Unit, onNavigateToVehicleManagement: () -> Unit) {
    // Fixed(2) splits the width into two equal columns. The outer padding insets the whole grid by
    // 16dp, and the bottom content padding adds 24dp after the last row while still scrolling with
    // the content.
    LazyVerticalGrid(columns = GridCells.Fixed(2), contentPadding = PaddingValues(bottom = 24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalArrangement = Arrangement.spacedBy(16.dp), modifier = Modifier.fillMaxSize().padding(16.dp)) {
        // A span of 2 makes this item full width, and so does the next one. The single-cell tiles
        // that follow therefore start on a fresh row.
        item(span = { GridItemSpan(2) }) { GreetingHeader(userName = userName) }
        item(span = { GridItemSpan(2) }) { AvailableDeliveriesTile(onClick = onNavigateToAvailableDeliveries) }
        // This tile uses the same callback as the full-width tile above, so both open the same
        // destination.
        item { AvailableDeliveriesSummary(onClick = onNavigateToAvailableDeliveries) }
        item { MyDeliveriesTile(onClick = onNavigateToMyDeliveries) }
        item { AgreementsTile(onClick = onNavigateToAgreements) }
        item { LocationActionItem(onNavigateToLocationSettings = onNavigateToLocationSettings) }
        item { SubscriptionActionItem(onNavigateToSubscription = onNavigateToSubscription) }
        // The colour comes from MaterialTheme when the item is composed, so this tile follows
        // theme changes.
        item { GridActionTile(title = "Route Optimizer", icon = Icons.Default.Map, containerColor = MaterialTheme.colorScheme.secondaryContainer, onClick = onNavigateToRouteOptimizer) }
        item { GridActionTile(title = "Earnings", icon = Icons.Default.Payments, containerColor = MaterialTheme.colorScheme.tertiaryContainer, onClick = onNavigateToEarnings) }
        // Counting from the summary tile, nine single-cell items fill four full rows. That leaves
        // the last tile alone in the left column.
        item { PerformanceStatsTile(onClick = onNavigateToPerformanceStats) }
        item { VehicleManagementTile(onClick = onNavigateToVehicleManagement) }
    }
}
