/*
 * Shows one order's delivery progress and sends the user's actions to OrderTrackingViewModel as
 * events. The screen reads a single state flow and asks the view model to load the order when it
 * first appears with an id. Loading, error, order details and a four-step progress bar are each
 * drawn from that state on their own, so several of them can show at once. The Confirm and Refresh
 * buttons only emit events, and any result comes back through the same state.
 */
package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingEvent
import com.renvavex.feature.delivery.ui.viewmodels.OrderTrackingViewModel

/**
 * Labels for the progress bar; currentStep indexes this list, and its size of four sets how much
 * of the bar each step fills.
 */
private val TRACKING_STEPS = listOf("Ordered", "Confirmed", "Shipped", "Delivered")

/**
 * Where a delivery stands, with refresh and the receiver's confirmation.
 */
@Composable
fun OrderTrackingScreen(
    orderId: String,
    onNavigateBack: () -> Unit,
    viewModel: OrderTrackingViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    // Keyed on orderId, so the load runs once when the screen enters composition and again only if
    // a different id is passed, not on every recomposition.
    LaunchedEffect(orderId) { viewModel.onEvent(OrderTrackingEvent.LoadOrder(orderId)) }

    Scaffold(
        topBar = { TopAppBar(title = { Text("Track Delivery") }, navigationIcon = { BackIcon(onNavigateBack) }) }
    ) { padding ->
        Column(modifier = Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            if (uiState.isLoading) CircularProgressIndicator()
            uiState.order?.let { order ->
                Text("Order ${order.orderNumber}", style = MaterialTheme.typography.titleMedium)
                // A missing delivery status prints as a dash instead of the word null.
                Text("Status: ${order.status} · Delivery: ${order.deliveryStatus ?: "-"}")
                order.trackingNumber?.let { Text("Tracking: $it") }
                // Clamps the state's step into 0..3 so an out-of-range value cannot index past the
                // list: -1 shows Ordered and 7 shows Delivered.
                val step = uiState.currentStep.coerceIn(0, TRACKING_STEPS.lastIndex)
                // Step 1 (Confirmed) gives (1 + 1) / 4 = 0.5, so the first step already fills a
                // quarter of the bar and the last step fills all of it.
                LinearProgressIndicator(
                    progress = { (step + 1).toFloat() / TRACKING_STEPS.size },
                    modifier = Modifier.fillMaxWidth()
                )
                Text(TRACKING_STEPS[step])
                Button(onClick = { viewModel.onEvent(OrderTrackingEvent.ConfirmDelivery) }, modifier = Modifier.fillMaxWidth()) {
                    Text("Confirm Delivery")
                }
            }
            // Sits outside the order block, so refresh stays available when no order is loaded,
            // for instance after a failed load.
            OutlinedButton(onClick = { viewModel.onEvent(OrderTrackingEvent.Refresh) }, modifier = Modifier.fillMaxWidth()) {
                Text("Refresh")
            }
        }
    }
}
