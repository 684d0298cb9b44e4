package com.renvavex.feature.buyer_workflow.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.StarBorder
import androidx.compose.material3.Button
import androidx.compose.material3.Card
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
import com.renvavex.core.domain.models.Order
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingEvent
import com.renvavex.feature.buyer_workflow.ui.viewmodels.BuyerOrderTrackingViewModel

/**
 * Tracks one order: its status and delivery status, confirming delivery (which releases the
 * agreement's escrow) and rating the product and the delivery.
 */
@Composable
fun BuyerOrderTrackingScreen(
    orderId: String,
    onHomeClick: (Order) -> Unit,
    onSupportClick: () -> Unit,
    viewModel: BuyerOrderTrackingViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    LaunchedEffect(orderId) {
        viewModel.onEvent(BuyerOrderTrackingEvent.LoadOrder(orderId))
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Track Order") },
                navigationIcon = { BackButtonContent(onSupportClick)() }
            )
        }
    ) { padding ->
        val order = uiState.order
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            if (uiState.isLoading) {
                Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            }
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }

            if (order != null) {
                Card(modifier = Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        Text("Order ${order.orderNumber}", style = MaterialTheme.typography.titleMedium)
                        Text(order.productName ?: order.productId)
                        order.sellerName?.let { Text("Seller: $it") }
                        Text("Quantity: ${order.quantity} ${order.unit}")
                        Text("Total: ${order.totalAmount} ${order.currency}")
                        Text("Status: ${order.status}")
                        Text("Delivery: ${order.deliveryStatus ?: "PENDING"}")
                        order.trackingNumber?.let { Text("Tracking: $it") }
                    }
                }

                val agreementId = order.agreementId
                if (agreementId != null) {
                    Button(
                        onClick = { viewModel.onEvent(BuyerOrderTrackingEvent.ConfirmDelivery(agreementId)) },
                        enabled = !uiState.isLoading,
                        modifier = Modifier.fillMaxWidth()
                    ) { Text("Confirm Delivery") }
                }

                Text("Rate the product", style = MaterialTheme.typography.titleSmall)
                RatingRow(rated = order.isProductRated) { rating ->
                    viewModel.onEvent(BuyerOrderTrackingEvent.RateProduct(order.id, rating, ""))
                }
                if (order.delivererId != null) {
                    Text("Rate the delivery", style = MaterialTheme.typography.titleSmall)
                    RatingRow(rated = order.isDeliveryRated) { rating ->
                        viewModel.onEvent(BuyerOrderTrackingEvent.RateDelivery(order.id, rating, ""))
                    }
                }

                Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    OutlinedButton(onClick = { onHomeClick(order) }) { Text("Home") }
                    OutlinedButton(onClick = onSupportClick) { Text("Support") }
                }
            }
        }
    }
}

@Composable
private fun RatingRow(rated: Boolean, onRate: (Int) -> Unit) {
    if (rated) {
        Text("Rated. Thank you!")
        return
    }
    Row {
        (1..5).forEach { star ->
            IconButton(onClick = { onRate(star) }) {
                Icon(Icons.Default.StarBorder, contentDescription = "$star stars")
            }
        }
    }
}
