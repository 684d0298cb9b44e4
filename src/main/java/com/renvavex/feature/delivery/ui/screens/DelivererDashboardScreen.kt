package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.delivery.ui.viewmodels.DelivererDashboardViewModel

/**
 * The deliverer's home: Pro status, remaining alerts, assigned orders and open jobs, with links to
 * the deliverer tools.
 */
@Composable
fun DelivererDashboardScreen(
    onNavigateToAIMatching: () -> Unit,
    onNavigateToMap: () -> Unit,
    onNavigateToSearch: () -> Unit,
    onNavigateToSubscription: () -> Unit,
    onNavigateToAIMatchingOld: () -> Unit,
    onNavigateToNotificationPurchase: () -> Unit,
    onNavigateToPostAvailability: () -> Unit,
    onNavigateBack: () -> Unit,
    onNavigateToEarnings: () -> Unit = {},
    onNavigateToStats: () -> Unit = {},
    onNavigateToRouteOptimizer: () -> Unit = {},
    onNavigateToVehicles: () -> Unit = {},
    onNavigateToProSubscription: () -> Unit = {},
    onTrackOrder: (String) -> Unit = {},
    viewModel: DelivererDashboardViewModel = hiltViewModel()
) {
    val uiState = viewModel.uiState.collectAsState()
    val state = uiState.value

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Deliverer Dashboard") },
                navigationIcon = { BackIcon(onNavigateBack) }
            )
        }
    ) { padding ->
        LazyColumn(
            modifier = Modifier.padding(padding).fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            item {
                Text(if (state.isProMember) "Pro member" else "Free plan", style = MaterialTheme.typography.titleMedium)
                if (state.remainingNotifications != null) {
                    Text("Alerts left: ${state.remainingNotifications} / ${state.maxNotifications ?: 0}")
                }
                state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                state.ratingMessage?.let {
                    Text(it, color = MaterialTheme.colorScheme.primary)
                    TextButton(onClick = viewModel::clearRatingMessage) { Text("OK") }
                }
                if (state.isLoading) CircularProgressIndicator()
            }
            item {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AssistChip(onClick = onNavigateToPostAvailability, label = { Text("Post Availability") })
                    AssistChip(onClick = onNavigateToEarnings, label = { Text("Earnings") })
                    AssistChip(onClick = onNavigateToStats, label = { Text("Stats") })
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AssistChip(onClick = onNavigateToRouteOptimizer, label = { Text("Routes") })
                    AssistChip(onClick = onNavigateToVehicles, label = { Text("Vehicles") })
                    AssistChip(onClick = onNavigateToProSubscription, label = { Text("Go Pro") })
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AssistChip(onClick = onNavigateToAIMatching, label = { Text("AI Matching") })
                    AssistChip(onClick = onNavigateToNotificationPurchase, label = { Text("Buy Alerts") })
                    AssistChip(onClick = onNavigateToSearch, label = { Text("Search") })
                }
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    AssistChip(onClick = onNavigateToMap, label = { Text("Map") })
                    AssistChip(onClick = onNavigateToSubscription, label = { Text("Plans") })
                }
            }
            item { Text("My Deliveries", style = MaterialTheme.typography.titleMedium) }
            AssignedOrdersItems(uiState, viewModel)(this)
            item {
                state.assignedOrders.forEach { order ->
                    TextButton(onClick = { onTrackOrder(order.id) }) { Text("Track ${order.orderNumber}") }
                }
            }
            item { Text("Available Jobs", style = MaterialTheme.typography.titleMedium) }
            AvailableJobsItems(uiState, viewModel)(this)
        }
    }

    state.aiResponse?.let { response ->
        AlertDialog(
            onDismissRequest = viewModel::clearAiResponse,
            title = { Text("AI Delivery Analysis") },
            text = { Text(response) },
            confirmButton = { TextButton(onClick = viewModel::clearAiResponse) { Text("OK") } }
        )
    }
}

