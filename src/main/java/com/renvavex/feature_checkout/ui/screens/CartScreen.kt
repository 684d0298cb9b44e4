/*
 * Renders the cart from CartViewModel's three flows, items, loading flag and total, each collected
 * separately, with a bottom bar showing the total and a checkout button that only works when the
 * cart has items.
 */
package com.renvavex.feature_checkout.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The cart: its lines and their total, and the way on to checkout.
 */
@Composable
fun CartScreen(
    onNavigateToCheckout: () -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: CartViewModel = hiltViewModel()
) {
    val cartItems by viewModel.cartItems.collectAsState()
    val isLoading by viewModel.isLoading.collectAsState()
    // The total comes from the view model as is; the lines below are not summed here.
    val totalAmount by viewModel.totalAmount.collectAsState()

    Scaffold(
        topBar = cartScreenLambda2,
        bottomBar = {
            Column(Modifier.fillMaxWidth().padding(16.dp)) {
                // Formats with two decimals in the default locale, so 37.5 shows as 37.50 and some
                // locales use a comma as separator.
                Text("Total: ETB ${String.format("%.2f", totalAmount)}", style = MaterialTheme.typography.titleMedium)
                // Disabled on an empty cart, so checkout is never reached from here with no lines.
                Button(
                    onClick = onNavigateToCheckout,
                    enabled = cartItems.isNotEmpty(),
                    modifier = Modifier.fillMaxWidth(),
                    content = cartScreenLambda3
                )
            }
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            // While loading, the spinner replaces the list entirely.
            if (isLoading) {
                CircularProgressIndicator(Modifier.align(Alignment.Center))
            } else {
                LazyColumn(
                    modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    // Lines are keyed by productId, so the cart must hold each product at most
                    // once, as Compose rejects duplicate keys.
                    items(cartItems, key = { it.productId }) { item ->
                        Card(Modifier.fillMaxWidth()) {
                            Row(
                                Modifier.fillMaxWidth().padding(12.dp),
                                horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                                // Shows the name with an x before the quantity, for example Shoes
                                // x3.
                                Text("${item.productName} x${item.quantity}")
                                // Line total is unit price times quantity: price 12.5 and quantity
                                // 3 give ETB 37.50.
                                Text("ETB ${String.format("%.2f", item.price * item.quantity)}")
                            }
                        }
                    }
                }
            }
        }
    }
}
