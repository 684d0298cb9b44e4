/*
 * Shows the order form for one product and drives it through CreateOrderViewModel events. It loads
 * the order context on entry, forwards every field edit, and submits on Buy Now. It leaves the
 * screen only through callbacks: onOrderPlaced once the state reports a created order, and
 * onRequestLoan from the insufficient funds dialog. With no product loaded, the body shows a
 * spinner or an error text; otherwise it shows the form.
 */
package com.renvavex.feature_orders.ui.screens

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
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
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
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderEvent
import com.renvavex.feature_orders.ui.viewmodels.CreateOrderViewModel

/**
 * The chosen string is sent to the view model unchanged, and the chip whose string equals
 * state.paymentMethod shows as selected.
 */
private val paymentMethods = listOf("CHAPA", "CARD", "TELEBIRR")

/**
 * One-click buy: quantity, delivery details and payment method; the order and its agreement are
 * made on submit. When the balance is short, a dialog offers a loan.
 */
@Composable
fun CreateOrderScreen(
    productId: String,
    notificationPurchaseId: String?,
    agreementId: String?,
    onBack: () -> Unit,
    onOrderPlaced: (String) -> Unit,
    onRequestLoan: (String, Double) -> Unit,
    viewModel: CreateOrderViewModel = hiltViewModel()
) {
    val state by viewModel.uiState.collectAsState()

    // Keyed on the three navigation arguments, so the context loads again only when one of them
    // changes, not on every recomposition.
    LaunchedEffect(productId, agreementId, notificationPurchaseId) {
        viewModel.onEvent(CreateOrderEvent.LoadOrderContext(productId, agreementId, notificationPurchaseId))
    }

    // Keyed on orderSuccess, so this runs when that flag changes. The created id is copied to a
    // local so the null check smart-casts, and a missing id means no navigation happens.
    LaunchedEffect(state.orderSuccess) {
        val createdId = state.createdOrderId
        if (state.orderSuccess && createdId != null) onOrderPlaced(createdId)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Place Order") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Box(Modifier.fillMaxSize().padding(padding)) {
            val product = state.product
            // With no product, isProcessing chooses between a spinner and the error text, which
            // defaults to "Product not found".
            if (product == null) {
                if (state.isProcessing) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else {
                    Text(state.error ?: "Product not found", Modifier.align(Alignment.Center))
                }
            } else {
                Column(
                    modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(product.name, style = MaterialTheme.typography.titleLarge)
                    // Price, currency and unit are shown as they are stored, with no formatting.
                    Text("${product.price} ${product.currency} / ${product.unit}")
                    state.agreement?.let { Text("Agreement: ${it.productDetails}") }
                    // The field sends raw text; this screen does not check that it is a number.
                    OutlinedTextField(
                        value = state.quantity,
                        onValueChange = { viewModel.onEvent(CreateOrderEvent.UpdateQuantity(it)) },
                        label = { Text("Quantity") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    OutlinedTextField(
                        value = state.deliveryDetails,
                        onValueChange = { viewModel.onEvent(CreateOrderEvent.UpdateDeliveryDetails(it)) },
                        label = { Text("Delivery address") },
                        modifier = Modifier.fillMaxWidth()
                    )
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        paymentMethods.forEach { method ->
                            FilterChip(
                                selected = state.paymentMethod == method,
                                onClick = { viewModel.onEvent(CreateOrderEvent.UpdatePaymentMethod(method)) },
                                label = { Text(method) }
                            )
                        }
                    }
                    state.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
                    // The button is disabled while processing so the same order cannot be
                    // submitted twice, and its label is replaced by a spinner meanwhile.
                    Button(
                        onClick = { viewModel.onEvent(CreateOrderEvent.SubmitOrder) },
                        enabled = !state.isProcessing,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        if (state.isProcessing) CircularProgressIndicator() else Text("Buy Now")
                    }
                }
            }
        }
    }

    // The dialog depends only on state, so it stays open until the view model clears
    // insufficientFunds.
    if (state.insufficientFunds) {
        // Rounds quantity up to a whole unit and multiplies by the unit price: quantity 2.3 at
        // price 150.0 gives 3 × 150.0 = 450.0. A non-numeric quantity counts as 1, and a missing
        // product gives 0.0.
        val amount = kotlin.math.ceil(state.quantity.toDoubleOrNull() ?: 1.0) * (state.product?.price ?: 0.0)
        // A missing agreement id is passed to the loan button as an empty string.
        AlertDialog(
            onDismissRequest = ClearInsufficientFundsAction(viewModel),
            title = { Text("Insufficient funds") },
            text = { Text("Your balance does not cover this order. You can request a loan for it.") },
            confirmButton = {
                LoanButtonContent(viewModel, onRequestLoan, state.agreementId ?: "", amount)
            },
            dismissButton = { DismissButtonContent(viewModel) }
        )
    }
}
