/*
 * Screen that charges a fixed matching fee and shows a different panel for each payment status
 * held by the view model. The pay button sends ProcessNotificationFee. A Pending status with a
 * non-empty link opens the browser once per transaction ID, and the user can then reopen or copy
 * that link and send CheckPaymentStatus. When the status turns to Success, the screen calls
 * onPaymentComplete. An Error status shows an alert whose action sends ResetState.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CreditCard
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Divider
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.AlertCard
import com.renvavex.feature.payment.ui.components.PaymentMethodSection
import com.renvavex.feature.payment.ui.components.SuccessCard

/**
 * onBack is wired only to the close icon, and onPaymentComplete is called from the status effect
 * below. The view model defaults to the Hilt-provided instance for the current navigation entry.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiMatchingFeePaymentScreen(
    onBack: () -> Unit,
    onPaymentComplete: () -> Unit,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    // The screen recomposes on every new state emission, and every branch below reads from this
    // single snapshot.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // The remembered browser flag below is keyed on this value, so it starts again at false
    // whenever the view model reports a different transaction ID.
    val transactionId = uiState.transactionId
    // Reset per transaction so a new payment link opens the browser once again
    var hasOpenedBrowser by remember(transactionId) { mutableStateOf(false) }

    // The amount is used only in the displayed text and is never passed with an event; formatted
    // with "%.2f", 20.0 shows as "20.00".
    val amount = 20.0

    // The effect restarts only when status changes by equality, so recomposing with an equal
    // status does not repeat the navigation or the browser launch.
    LaunchedEffect(uiState.status) {
        when (val status = uiState.status) {
            is PaymentStatus.Success -> {
                // This runs once for each change into Success, not on each recomposition while
                // Success persists.
                onPaymentComplete()
            }
            is PaymentStatus.Pending -> {
                // The flag is set before the launch attempt, so a failed launch is not retried
                // automatically; the Continue Payment button below remains the manual path.
                if (status.url.isNotEmpty() && !hasOpenedBrowser) {
                    hasOpenedBrowser = true
                    // Here a launch failure is ignored without any message, unlike the button
                    // below, which shows a toast.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                        context.startActivity(intent)
                    } catch (_: Exception) {
                    }
                }
            }
            else -> Unit
        }
    }

    // The top bar's close icon calls onBack directly, whatever the current payment status is.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("AI Matching Fee") },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(Icons.Default.Close, contentDescription = "Back")
                    }
                }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // This card shows only fixed text and does not depend on uiState.
            Card(
                colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
            ) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Pay to meet your match", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                    Text("One transparent fee before we provide your shortlist of compatible investors or partners.")
                    Text("Includes:")
                    Text("• Bottom sheet within drawer (mobile) and modal (desktop)")
                    Text("• Shortlist generation with compatibility scoring")
                    Text("• AI call scheduler triggering outreach")
                }
            }

            Card {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Amount due", style = MaterialTheme.typography.titleMedium)
                    // String.format uses the default locale, so the decimal separator can differ
                    // by device; the text is a literal "$" sign, then the amount, then
                    // uiState.currency.
                    Text("$${String.format("%.2f", amount)} ${uiState.currency}")
                }
            }

            // The method section is shown in every status, above the status-dependent panel.
            PaymentMethodSection(viewModel)

            // Loading shows a spinner with its message, Error shows an alert, Pending shows the
            // link panel, Success shows a summary card, and any other status shows the pay button.
            when (val status = uiState.status) {
                is PaymentStatus.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    Text(status.message, modifier = Modifier.align(Alignment.CenterHorizontally))
                }
                is PaymentStatus.Error -> {
                    // The alert's action sends ResetState to leave the error state.
                    AlertCard("Payment Failed", status.message) { viewModel.onEvent(PaymentEvent.ResetState) }
                }
                is PaymentStatus.Pending -> {
                    Card(modifier = Modifier.fillMaxWidth(), colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)) {
                        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                            // The button lets the user open the link again, since the automatic
                            // launch happens only once per transaction.
                            if (status.url.isNotEmpty()) {
                                Button(onClick = {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                                        context.startActivity(intent)
                                    } catch (_: Exception) {
                                        // Launch failures, such as no app that can handle the
                                        // link, are reported here with a long toast instead of
                                        // being ignored.
                                        Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
                                    }
                                }, modifier = Modifier.fillMaxWidth()) {
                                    Text("Continue Payment")
                                }
                            }
                            // Confirms the transaction that the Pending result left in uiState.
                            Button(onClick = { viewModel.onEvent(PaymentEvent.CheckPaymentStatus) }, modifier = Modifier.fillMaxWidth(), colors = ButtonDefaults.outlinedButtonColors()) {
                                Text("I completed the payment")
                            }
                            // The divider separates the payment actions from the copyable link.
                            Divider()
                            // The link is shown as a read-only field, and onValueChange ignores
                            // edits, so the text always stays equal to status.url.
                            if (status.url.isNotEmpty()) {
                                OutlinedTextField(
                                    value = status.url,
                                    onValueChange = {},
                                    label = { Text("Payment link") },
                                    readOnly = true,
                                    modifier = Modifier.fillMaxWidth()
                                )
                                // If the clipboard service is unavailable, the safe call skips the
                                // copy and the user gets no feedback in either case.
                                Button(onClick = {
                                    val clipboard = context.getSystemService(ClipboardManager::class.java)
                                    clipboard?.setPrimaryClip(ClipData.newPlainText("payment_link", status.url))
                                }, modifier = Modifier.fillMaxWidth()) {
                                    Text("Copy payment link")
                                }
                            }
                        }
                    }
                }
                is PaymentStatus.Success -> SuccessCard(status.message, status.transactionId, status.amount)
                else -> {
                    // The button stays disabled while selectedPaymentMethod is an empty string, so
                    // a method must be chosen before the fee event can be sent.
                    Button(onClick = { viewModel.onEvent(PaymentEvent.ProcessNotificationFee) }, enabled = uiState.selectedPaymentMethod.isNotEmpty(), modifier = Modifier.fillMaxWidth()) {
                        // When selectedCrypto is set, the label gets a lock icon and names the
                        // currency; otherwise it shows a card icon with only the amount.
                        if (uiState.selectedCrypto != null) {
                            Icon(Icons.Default.Lock, contentDescription = null)
                            Spacer(modifier = Modifier.size(8.dp))
                            // With a currency of X, this reads "Pay $20.00 with X".
                            Text("Pay $${String.format("%.2f", amount)} with ${uiState.currency}")
                        } else {
                            Icon(Icons.Default.CreditCard, contentDescription = null)
                            Spacer(modifier = Modifier.size(8.dp))
                            // This label leaves out the currency, although the amount card above
                            // still shows it.
                            Text("Pay $${String.format("%.2f", amount)}")
                        }
                    }
                }
            }
        }
    }
}
