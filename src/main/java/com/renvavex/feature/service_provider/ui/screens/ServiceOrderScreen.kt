/*
 * Places a wallet-paid order for the given product details and amount, and offers a loan when the
 * view model finds that the order needs one. The first effect hands the navigation arguments to
 * OrderViewModel. The next two watch state flags and leave the screen: orderCreated calls
 * onOrderPlaced, and requiresLoanRedirect calls onRequestLoan with loanRedirectAmount. The form
 * only shows state and forwards the checkbox and the Place Order tap.
 */
package com.renvavex.feature.service_provider.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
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
import com.renvavex.feature.service_provider.ui.viewmodels.OrderViewModel
import com.renvavex.ui.components.PrimaryButton

/**
 * Places an order paid from the wallet; when the balance is short it offers a loan for the
 * difference.
 */
@Composable
fun ServiceOrderScreen(
    productDetails: String,
    amount: Double,
    onBack: () -> Unit,
    onOrderPlaced: () -> Unit,
    onRequestLoan: (Double) -> Unit,
    viewModel: OrderViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()

    // Re-runs the setup whenever the details or the amount change, and on first composition.
    LaunchedEffect(productDetails, amount) { viewModel.setupOrderData("", productDetails, amount) }
    // Navigates only when orderCreated has turned true, not on its initial false value.
    LaunchedEffect(uiState.orderCreated) { if (uiState.orderCreated) onOrderPlaced() }
    // The redirect amount is read when the flag turns true, so the view model must set
    // loanRedirectAmount no later than requiresLoanRedirect.
    LaunchedEffect(uiState.requiresLoanRedirect) {
        if (uiState.requiresLoanRedirect) onRequestLoan(uiState.loanRedirectAmount)
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Place Order") },
                navigationIcon = { BackIconContent(onBack).invoke() }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier.fillMaxSize().padding(padding).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text(uiState.productDetails, style = MaterialTheme.typography.titleMedium)
            Text("Amount: %.2f ETB".format(uiState.amount))
            // The balance line appears only once currentUser is loaded.
            uiState.currentUser?.let { Text("Wallet balance: %.2f ETB".format(it.telebirrBalance)) }
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The checkbox is bound to isAutoAgreeChecked, and updateAutoAgree receives the
                // new checked value.
                Checkbox(checked = uiState.isAutoAgreeChecked, onCheckedChange = viewModel::updateAutoAgree)
                Text("I agree to the terms and conditions")
            }
            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            // placeOrder leads to one of two outcomes, which reach this screen only through the
            // flags watched above: the order is created or a loan redirect is needed.
            PrimaryButton(
                text = "Place Order",
                onClick = viewModel::placeOrder,
                isLoading = uiState.isLoading,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }
}
