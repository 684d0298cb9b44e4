/*
 * Draws the bank's home dashboard as a two-column lazy grid: a full-width greeting header followed
 * by nine action tiles. The screen keeps no state of its own, and each tile only forwards its
 * click to the navigation lambda the caller passes in.
 */
package com.renvavex.feature_home.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Warning
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Only userName has a default; every navigation callback must be supplied by the caller.
 */
@Composable
fun BankHomeScreen(
    userName: String? = null,
    onNavigateToLoanRequests: () -> Unit,
    onNavigateToEscrow: () -> Unit,
    onNavigateToSubscription: () -> Unit,
    onNavigateToProducts: (String) -> Unit,
    onNavigateToLocationSettings: () -> Unit,
    onNavigateToLoanManagement: () -> Unit,
    onNavigateToFinancialReports: () -> Unit,
    onNavigateToCustomerAnalytics: () -> Unit,
    onNavigateToRiskAssessment: () -> Unit
) {
    // Two fixed columns share the width left after the 16dp padding.
    LazyVerticalGrid(
        columns = GridCells.Fixed(2),
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Spanning both columns gives the header a row to itself, so the tiles after it pair up
        // left and right: Products with Loan Requests, Location with Escrow, and so on.
        item(span = { GridItemSpan(2) }) {
            GreetingHeader(userName)
        }
        item {
            // The String that onNavigateToProducts receives is supplied inside ProductsTile, not
            // here.
            ProductsTile(onNavigateToProducts)
        }
        item {
            LoanRequestsTile(onNavigateToLoanRequests)
        }
        item {
            LocationActionItem(onNavigateToLocationSettings)
        }
        item {
            EscrowTile(onNavigateToEscrow)
        }
        item {
            SubscriptionActionItem(onNavigateToSubscription)
        }
        item {
            LoanManagementTile(onNavigateToLoanManagement)
        }
        item {
            FinancialReportsTile(onNavigateToFinancialReports)
        }
        // These two tiles are built inline from GridActionTile, with colours taken from the
        // current theme.
        item {
            GridActionTile(
                title = "Customer Analytics",
                icon = Icons.Default.People,
                containerColor = MaterialTheme.colorScheme.surfaceVariant,
                onClick = onNavigateToCustomerAnalytics
            )
        }
        // As the ninth tile, Risk Assessment sits alone in the left column of the last row.
        item {
            GridActionTile(
                title = "Risk Assessment",
                icon = Icons.Default.Warning,
                containerColor = MaterialTheme.colorScheme.errorContainer,
                onClick = onNavigateToRiskAssessment
            )
        }
    }
}
