/*
 * Lays out an admin home page as a two-column scrolling grid of navigation tiles under a
 * full-width greeting. The screen holds no state of its own: each tile gets one caller-supplied
 * callback, and invoking it is the tile's whole effect. The products and revenue callbacks default
 * to empty lambdas, so callers may leave them out.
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
import androidx.compose.material.icons.filled.History
import androidx.compose.material.icons.filled.SupportAgent
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun AdminHomeScreen(
    userName: String? = null,
    onNavigateToDashboard: () -> Unit,
    onNavigateToLocationSettings: () -> Unit,
    onNavigateToUserManagement: () -> Unit,
    onNavigateToProducts: () -> Unit = {},
    onNavigateToSystemAnalytics: () -> Unit,
    onNavigateToContentModeration: () -> Unit,
    onNavigateToReports: () -> Unit,
    onNavigateToConfiguration: () -> Unit,
    onNavigateToAuditLogs: () -> Unit,
    onNavigateToPayments: () -> Unit,
    onNavigateToSupport: () -> Unit,
    onNavigateToRevenue: () -> Unit = {}
) {
    // Tiles fill the fixed two columns row by row in the order they are declared, so the twelve
    // tiles below the header make six rows and reordering items moves tiles between columns.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier.fillMaxSize().padding(16.dp),
        contentPadding = PaddingValues(bottom = 24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Header spans both columns
        item(span = { GridItemSpan(2) }) {
            // userName is passed through unchanged, including when it is null.
            GreetingHeader(userName)
        }

        // A DashboardGridItem is built around the callback, and its Content is then called with
        // that object as receiver through with.
        item { with(DashboardGridItem(onNavigateToDashboard)) { Content() } }

        item { UserManagementTile(onNavigateToUserManagement) }
        // The wrapping lambda calls onNavigateToProducts when the tile is used, rather than
        // passing the function itself.
        item { ProductsTile { onNavigateToProducts() } }
        item { SystemAnalyticsTile(onNavigateToSystemAnalytics) }
        item { ContentModerationTile(onNavigateToContentModeration) }
        item { AdminReportsTile(onNavigateToReports) }
        item { AdminPaymentsTile(onNavigateToPayments) }
        // Audit logs and support use the generic tile, which takes a title, an icon, a container
        // color and a callback.
        item { GridActionTile("Audit Logs", Icons.Default.History, MaterialTheme.colorScheme.secondaryContainer, onNavigateToAuditLogs) }
        item { GridActionTile("Support", Icons.Default.SupportAgent, MaterialTheme.colorScheme.tertiaryContainer, onNavigateToSupport) }
        item { ConfigurationTile(onNavigateToConfiguration) }
        // This uses the same with-receiver pattern as the dashboard tile, here with the revenue
        // callback.
        item { with(SupplierHomeScreen2_11(onNavigateToRevenue)) { Content() } }
        item { LocationActionItem(onNavigateToLocationSettings) }
    }
}
