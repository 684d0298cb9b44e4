package com.renvavex.feature.revenue.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.renvavex.feature.revenue.ui.viewmodels.AdminDashboardEvent
import com.renvavex.feature.revenue.ui.viewmodels.AdminDashboardViewModel

/**
 * The admin revenue portal: platform revenue, users per role, agreements and traded volume.
 */
@Composable
fun AdminDashboardScreen(
    onBack: () -> Unit,
    onGoToUserManagement: () -> Unit,
    onGoToProductMarketplace: () -> Unit,
    onGoToContentModeration: () -> Unit,
    onGoToSystemAnalytics: () -> Unit,
    viewModel: AdminDashboardViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    Scaffold(
        topBar = { TopAppBar(title = { Text("Admin Revenue Portal") }, navigationIcon = TopBarNavigationIcon(onBack)) }
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            uiState.error?.let {
                Text(it, color = MaterialTheme.colorScheme.error)
                TextButton(onClick = { viewModel.onEvent(AdminDashboardEvent.Refresh) }) { Text("Retry") }
            }
            if (uiState.isLoading) CircularProgressIndicator()
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Platform revenue: ETB ${uiState.totalRevenue.formatDecimal(2)}", style = MaterialTheme.typography.titleMedium)
                    Text("Agreements: ${uiState.totalAgreements}")
                    Text("Recent transactions: ${uiState.recentTransactionsCount}")
                }
            }
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Users", style = MaterialTheme.typography.titleSmall)
                    uiState.userCounts.forEach { (type, count) -> Text("${type.name}: $count") }
                }
            }
            if (uiState.totalVolumeByUnit.isNotEmpty()) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("Traded volume", style = MaterialTheme.typography.titleSmall)
                        uiState.totalVolumeByUnit.forEach { (unit, volume) -> Text("${volume.formatDecimal(2)} $unit") }
                    }
                }
            }
            OutlinedButton(onClick = onGoToUserManagement, modifier = Modifier.fillMaxWidth()) { Text("User Management") }
            OutlinedButton(onClick = onGoToProductMarketplace, modifier = Modifier.fillMaxWidth()) { Text("Product Marketplace") }
            OutlinedButton(onClick = onGoToContentModeration, modifier = Modifier.fillMaxWidth()) { Text("Content Moderation") }
            OutlinedButton(onClick = onGoToSystemAnalytics, modifier = Modifier.fillMaxWidth()) { Text("System Analytics") }
        }
    }
}
