/*
 * Shows revenue summary figures from RevenueDashboardViewModel's state, with buttons that navigate
 * through callbacks supplied by the caller. The only event sent to the view model is Refresh, from
 * Retry. All navigation stays with the caller.
 */
package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.formatDecimal
import com.renvavex.feature.revenue.ui.viewmodels.RevenueDashboardEvent
import com.renvavex.feature.revenue.ui.viewmodels.RevenueDashboardViewModel

/**
 * onGoToAdminPortal defaults to null, and the admin button is drawn only when a caller supplies
 * it.
 */
@Composable
fun RevenueDashboardScreen(
    onGoToAnalytics: () -> Unit,
    onGoToTransactions: () -> Unit,
    onBack: () -> Unit,
    onGoToAdminPortal: (() -> Unit)? = null,
    viewModel: RevenueDashboardViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = { TopAppBar(title = { Text("Revenue") }, navigationIcon = TopBarNavigationIcon(onBack)) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Error, spinner and summary card stack in that order. The card is always drawn,
            // showing whatever totals the state holds during loading or after an error.
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { viewModel.onEvent(RevenueDashboardEvent.Refresh) }) { Text("Retry") }
            }
            if (uiState.isLoading) CircularProgressIndicator()
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Total revenue: ETB ${uiState.totalRevenue.formatDecimal(2)}", style = MaterialTheme.typography.titleMedium)
                    Text("Net balance: ETB ${uiState.netBalance.formatDecimal(2)}")
                    Text("Pending payouts: ETB ${uiState.pendingPayouts.formatDecimal(2)}")
                }
            }
            Button(onClick = onGoToAnalytics, modifier = Modifier.fillMaxWidth()) { Text("Analytics") }
            Button(onClick = onGoToTransactions, modifier = Modifier.fillMaxWidth()) { Text("Transaction History") }
            if (onGoToAdminPortal != null) {
                OutlinedButton(onClick = onGoToAdminPortal, modifier = Modifier.fillMaxWidth()) { Text("Admin Revenue Portal") }
            }
        }
    }
}
