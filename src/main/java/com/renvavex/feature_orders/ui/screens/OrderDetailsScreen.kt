/*
 * Shows one order and lets its buyer confirm delivery. The screen collects the view model's state
 * flow and sends LoadOrder once per order id. The state's loading flag, order, error and
 * confirmation fields then decide what is drawn. Tracking and rating go to the caller through
 * callbacks that carry the order id, plus the seller id for rating. Confirming goes back to the
 * view model as a ConfirmDelivery event, and its progress and result return through isConfirming,
 * confirmationSuccess and error.
 */
package com.renvavex.feature_orders.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.utils.UserSession
import com.renvavex.feature_orders.ui.viewmodels.OrderDetailsEvent
import com.renvavex.feature_orders.ui.viewmodels.OrderDetailsViewModel

/**
 * One order: its figures, tracking, and the buyer's delivery confirmation.
 */
@Composable
fun OrderDetailsScreen(
    orderId: String,
    onBack: () -> Unit,
    onTrackOrder: (String) -> Unit,
    onRateOrder: (String, String) -> Unit = { _, _ -> },
    viewModel: OrderDetailsViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()

    // Keyed on orderId, so the load runs on first composition and again only when the id changes,
    // not on each recomposition.
    LaunchedEffect(orderId) {
        viewModel.onEvent(OrderDetailsEvent.LoadOrder(orderId))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Order Details") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // Copied to a local so the null check below smart-casts it; state.order is a property
            // read from another object and would not narrow.
            val order = state.order
            // The order of the branches matters: while isLoading is true the spinner hides even an
            // order that has already loaded. Only once loading has ended does a null order show
            // the error, or "Order not found" when there is no error.
            when {
                state.isLoading -> CircularProgressIndicator(Modifier.align(Alignment.Center))
                order == null -> Text(state.error ?: "Order not found", Modifier.align(Alignment.Center))
                else -> Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    Text(order.productName ?: order.productId, style = MaterialTheme.typography.titleLarge)
                    Text("Order: ${order.orderNumber}")
                    Text("Seller: ${order.sellerName ?: order.sellerId}")
                    Text("Quantity: ${order.quantity} ${order.unit}")
                    Text("Price: ${order.price} ${order.currency}")
                    Text("Total: ${order.totalAmount} ${order.currency}", style = MaterialTheme.typography.titleMedium)
                    Text("Payment: ${order.paymentMethod}")
                    Text("Status: ${order.status}")
                    order.deliveryStatus?.let { Text("Delivery: $it") }
                    order.deliveryAddress?.let { Text("Address: $it") }
                    order.trackingNumber?.let { Text("Tracking: $it") }
                    // With an order shown, an error does not replace the page but appears inline
                    // above the buttons.
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    if (state.confirmationSuccess) {
                        Text("Delivery confirmed", color = MaterialTheme.colorScheme.primary)
                    }
                    OutlinedButton(onClick = { onTrackOrder(order.id) }, modifier = Modifier.fillMaxWidth()) {
                        Text("Track Order")
                    }
                    // Passes the order id and the seller id; the default onRateOrder ignores both,
                    // so this button does nothing unless the caller supplies a handler.
                    OutlinedButton(onClick = { onRateOrder(order.id, order.sellerId) }, modifier = Modifier.fillMaxWidth()) {
                        Text("Rate Order")
                    }
                    // Only the order's own buyer sees this button, matched against the session's
                    // user id, and only while the status string is not exactly "DELIVERED". For
                    // example, an order with userId "u1" viewed by session user "u2" shows no
                    // button.
                    if (order.userId == UserSession.userId && order.status != "DELIVERED") {
                        Button(
                            onClick = { viewModel.onEvent(OrderDetailsEvent.ConfirmDelivery) },
                            enabled = !state.isConfirming,
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // While a confirmation is in flight the button is disabled and shows a
                            // spinner, which keeps a second tap from sending ConfirmDelivery
                            // twice.
                            if (state.isConfirming) CircularProgressIndicator() else Text("Confirm Delivery")
                        }
                    }
                }
            }
        }
    }
}
