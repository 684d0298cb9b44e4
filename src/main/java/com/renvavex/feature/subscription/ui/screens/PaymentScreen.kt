/*
 * Shows a payment screen for one plan and reports how it ended through onPaymentComplete. The
 * screen reads uiState from PaymentViewModel: status decides whether the pending-payment actions
 * or the error text appear, and isLoading shows a spinner and disables Pay Now. User actions go
 * back to the view model as PaymentEvent values, ProcessSubscription to pay and CheckPaymentStatus
 * to recheck a pending payment. Success is reported by an effect that watches status, while Close
 * and Cancel report false directly from their click handlers.
 */
package com.renvavex.feature.subscription.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.PaymentMethodSection

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PaymentScreen(
    planId: String,
    onPaymentComplete: (Boolean) -> Unit,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    // The plan's name and amount come from the route through the view model, which charges the
    // plan with the selected method; only a confirmed payment reports true.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    val status = uiState.status
    val isLoading = uiState.isLoading
    // This is null for every status except Error, so the error text further down appears only in
    // that case.
    val errorMessage = (status as? PaymentStatus.Error)?.message

    // Keyed on status, the effect runs again only when status changes, so recompositions under the
    // same Success value do not call onPaymentComplete twice; it also fires on first composition
    // if status is already Success.
    LaunchedEffect(status) {
        if (status is PaymentStatus.Success) onPaymentComplete(true)
    }

    // Closing and Cancel both report false, so the caller gets the same result for either.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Payment") },
                navigationIcon = {
                    IconButton(onClick = { onPaymentComplete(false) }) {
                        Icon(Icons.Default.Close, "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = "Payment Screen for Plan: $planId",
                style = MaterialTheme.typography.headlineMedium
            )

            // The amount line is left out while amount is null; otherwise the value is shown after
            // the "ETB" prefix exactly as the view model holds it, with no formatting here.
            uiState.amount?.let { Text("ETB $it") }

            Spacer(modifier = Modifier.height(32.dp))

            // The section receives the whole view model, so choosing a method is handled there and
            // not through state kept on this screen.
            PaymentMethodSection(viewModel)

            // The spinner is added above the other controls rather than replacing them, so the
            // pending and error parts can still show alongside it.
            if (isLoading) {
                CircularProgressIndicator()
            }

            // A payment left open at the provider is finished on its page and then checked.
            if (status is PaymentStatus.Pending) {
                // With an empty url only the status-check button is offered, since there is no
                // page to open.
                if (status.url.isNotEmpty()) {
                    TextButton(onClick = {
                        try {
                            // ACTION_VIEW passes the url to whatever app can view it;
                            // startActivity throws when no activity matches, and the catch below
                            // turns that into a toast instead of a crash.
                            context.startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(status.url)))
                        } catch (_: Exception) {
                            android.widget.Toast.makeText(context, "No app found to open the payment page", android.widget.Toast.LENGTH_LONG).show()
                        }
                    }) { Text("Open Payment Page") }
                }
                // The answer arrives as a new status in uiState, so a confirmed payment reaches
                // the caller through the effect above, not from this click.
                TextButton(onClick = { viewModel.onEvent(PaymentEvent.CheckPaymentStatus) }) { Text("Check Payment Status") }
            }

            // The error text shows while the last attempt failed; Pay Now starts a new attempt.
            errorMessage?.let { error ->
                Text(
                    text = error,
                    color = MaterialTheme.colorScheme.error,
                    modifier = Modifier.padding(16.dp)
                )
            }

            Spacer(modifier = Modifier.height(32.dp))

            // The view model marks the payment as processing, so the button stays disabled until the
            // provider answers.
            Button(
                onClick = {
                    viewModel.onEvent(PaymentEvent.ProcessSubscription)
                },
                enabled = !isLoading
            ) {
                Text("Pay Now")
            }

            Spacer(modifier = Modifier.height(16.dp))

            TextButton(
                onClick = { onPaymentComplete(false) }
            ) {
                Text("Cancel")
            }
        }
    }
}
