/*
 * Lets the user review the cart, pick a payment method and place the order through
 * CheckoutViewModel; the order result comes back as callbacks that either pass a string on to
 * onOrderSuccess or set a local error message.
 */
package com.renvavex.feature_checkout.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * The chips offered, in display order; a selected method outside this list highlights no chip.
 */
private val checkoutPaymentMethods = listOf("CHAPA", "CARD", "TELEBIRR")

/**
 * Order summary, payment method and the pay button.
 */
@Composable
fun CheckoutScreen(
    onOrderSuccess: (String) -> Unit,
    onNavigateBack: () -> Unit,
    viewModel: CheckoutViewModel = hiltViewModel()
) {
    val cartItems by viewModel.cartItems.collectAsState()
    // Kept as State holders rather than read values, so CheckoutButtonContent below receives the
    // holders themselves.
    val isProcessing = viewModel.isProcessing.collectAsState()
    val selectedMethod = viewModel.selectedPaymentMethod.collectAsState()
    // The error lives only in this composition and is not part of the view model's state.
    var error by remember { mutableStateOf<String?>(null) }
    // Recomputed each composition from the items: 100.0 x 2 plus 25.5 x 1 gives 225.5, shown as
    // 225.50.
    val total = cartItems.sumOf { it.price * it.quantity }

    Scaffold(
        topBar = {
            TopAppBar(
                title = checkoutScreenLambda1,
                navigationIcon = { CheckoutScreenBackButton(onNavigateBack) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            cartItems.forEach { item ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text("${item.productName} x${item.quantity}")
                    Text("ETB ${String.format("%.2f", item.price * item.quantity)}")
                }
            }
            Text("Subtotal: ETB ${String.format("%.2f", total)}", style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                checkoutPaymentMethods.forEach { method ->
                    FilterChip(
                        selected = selectedMethod.value == method,
                        onClick = { viewModel.selectPaymentMethod(method) },
                        label = { Text(method) }
                    )
                }
            }
            // Shown only after a failed attempt and until the next press.
            error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // Clears the old error before each attempt, and any failure reported by placeOrder
            // shows the same fixed message whatever its cause; the button stays disabled while
            // processing and on an empty cart, so a second order cannot be started from here
            // mid-payment.
            Button(
                onClick = {
                    error = null
                    viewModel.placeOrder(onSuccess = onOrderSuccess, onError = { error = "Payment failed" })
                },
                enabled = !isProcessing.value && cartItems.isNotEmpty(),
                modifier = Modifier.fillMaxWidth()
            ) {
                CheckoutButtonContent(total, isProcessing, selectedMethod)
            }
        }
    }
}
