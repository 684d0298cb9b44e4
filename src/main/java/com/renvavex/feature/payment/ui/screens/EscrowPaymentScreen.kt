/*
 * Renders an escrow payment screen from PaymentViewModel's uiState: it derives a deposit of a
 * quarter of the total, shows the payment method section, and switches the lower area on the
 * current PaymentStatus. A side effect keyed on the status reacts to the same state. A Pending
 * status with a non-empty URL opens that URL once per transaction in an external app through an
 * ACTION_VIEW intent. A Success status calls onPaymentComplete. The pay button and the error retry
 * hand their work to action objects built from the view model, so the screen itself only reads
 * state and forwards events.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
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
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.AlertCard
import com.renvavex.feature.payment.ui.components.PaymentMethodSection
import com.renvavex.feature.payment.ui.components.SuccessCard

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EscrowPaymentScreen(
    onBack: () -> Unit,
    onPaymentComplete: () -> Unit,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // A null total falls back to 0.0, so the deposit shown is then also 0.0.
    val totalAmount = uiState.totalAmount ?: 0.0
    // Example: a total of 400.0 gives an escrow deposit of 100.0.
    val escrowAmount = totalAmount * 0.25 // 25% escrow deposit

    val context = LocalContext.current

    val transactionId = uiState.transactionId

    // Keyed on transactionId, so the flag resets to false whenever a different transaction id
    // arrives, and that transaction's URL can be opened once. Recompositions with the same id keep
    // the stored value.
    var hasOpenedBrowser by remember(transactionId) { mutableStateOf(false) }

    // The effect restarts only when status changes, not on every recomposition. A change into
    // Success calls onPaymentComplete once for that change.
    LaunchedEffect(uiState.status) {
        when (val status = uiState.status) {
            is PaymentStatus.Success -> onPaymentComplete()
            is PaymentStatus.Pending -> {
                // An empty URL never launches anything. The flag is set before startActivity, so a
                // later Pending for the same transaction does not relaunch, even if this launch
                // throws.
                if (status.url.isNotEmpty() && !hasOpenedBrowser) {
                    hasOpenedBrowser = true
                    // Any exception from starting the activity is caught and ignored. One example
                    // is ActivityNotFoundException when nothing handles the URI. The flag stays
                    // true, so no further attempt is made for this transaction.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                        context.startActivity(intent)
                    } catch (e: Exception) {

                    }
                }
            }
            else -> {}
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Escrow Payment") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState())
                .fillMaxSize(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Card { }

            PaymentMethodSection(viewModel)

            Card(
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.4f)
                )
            ) {

            }
            // Loading shows a centered spinner and message. Pending, Success and Error each get
            // their own card. Every other status falls through to the pay button.
            when (val status = uiState.status) {
                is PaymentStatus.Loading -> {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    Text(
                        text = status.message,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }
                is PaymentStatus.Pending -> {
                    // The Pending card's body is built from the status, the Android context and
                    // the view model, so it can act on the pending URL.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                    ) { with(EscrowPaymentColumnContent(status, context, viewModel)) { invoke() } }
                }
                is PaymentStatus.Success -> {
                    // Shows the message, transaction id and amount carried by the Success status
                    // itself, not the values computed above.
                    SuccessCard(
                        status.message,
                        status.transactionId,
                        status.amount
                    )
                }
                is PaymentStatus.Error -> AlertCard(
                    "Payment Failed",
                    status.message,
                    ProcessEscrowOnRetryAction(viewModel)
                )
                else -> {
                    // Stays disabled while selectedPaymentMethod is empty, so no payment can start
                    // before a method is chosen.
                    Button(
                        enabled = uiState.selectedPaymentMethod.isNotEmpty(),
                        onClick = ProcessEscrowOnClickAction(viewModel),
                        modifier = Modifier.fillMaxWidth()
                    ) { with(EscrowPayLabel(escrowAmount, viewModel.uiState.collectAsState())) { invoke() } }
                }
            }
        }
    }
}
