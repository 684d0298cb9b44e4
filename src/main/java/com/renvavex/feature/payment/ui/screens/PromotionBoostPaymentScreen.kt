/*
 * Renders the checkout for a promotion boost as one Compose screen driven by the uiState flow of
 * PaymentViewModel. A summary card shows the description and amount, and PaymentMethodSection lets
 * the user pick a method. The area below switches on PaymentStatus: a spinner for Loading, a card
 * with the gateway link for Pending, an alert for Error, a SuccessCard for Success, and otherwise
 * a pay button that sends ProcessBoostPayment to the view model. A LaunchedEffect keyed on the
 * status opens the Pending URL in an external app once per transaction and calls onPaymentComplete
 * when Success arrives. The hasOpenedBrowser flag is shared by that effect, the pending card text
 * and the re-open button.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.feature.payment.R
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.AlertCard
import com.renvavex.feature.payment.ui.components.PaymentMethodSection
import com.renvavex.feature.payment.ui.components.SuccessCard

/**
 * Promotion Boost Payment Screen
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromotionBoostPaymentScreen(
    onBack: () -> Unit,
    onPaymentComplete: () -> Unit,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    // collectAsState recomposes the screen on each new state the view model emits, and every
    // branch below reads from this one snapshot.
    val uiState by viewModel.uiState.collectAsState()
    // The boost's amount and description, as the view model sets them from the route; a null amount is
    // shown as 0.0 rather than hiding the amount rows.
    val amount = uiState.amount ?: 0.0
    // A null description falls back to the literal "Promotion Boost", which is then passed as the
    // format argument of boost_description in the summary card.
    val description = uiState.description ?: "Promotion Boost"
    // The context is captured during composition because the effect block and the click handlers
    // below run outside composition and cannot read LocalContext themselves.
    val context = LocalContext.current
    // Reset for every new transaction so the browser opens once per transaction
    var hasOpenedBrowser by remember(uiState.transactionId) { mutableStateOf(false) }

    // Handle payment completion
    LaunchedEffect(uiState.status) {
        // The effect restarts only when the status is unequal to the previous key, so re-emitting
        // an equal status does not run it again. Binding the value to a local lets the Pending
        // branch smart cast and read url.
        when (val status = uiState.status) {
            is PaymentStatus.Success -> {
                // Calling this from the effect rather than during composition means it runs once
                // per change to Success, not on every recomposition.
                onPaymentComplete()
            }
            is com.renvavex.feature.payment.ui.PaymentStatus.Pending -> {
                // Open gateway URL in browser
                if (status.url.isNotEmpty() && !hasOpenedBrowser) {
                    // The flag is set only after startActivity returns, so a launch that throws
                    // leaves it unset. It is not retried automatically; the button below is the only way
                    // to try again.
                    try {
                        // An empty URL never reaches this point. Any exception from startActivity,
                        // such as no app able to handle the URL, leaves the flag unset, and the pending
                        // card then says the window could not be opened.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                        context.startActivity(intent)
                        // Because remember is keyed on transactionId, a later Pending status with
                        // the same transaction ID keeps this flag true and does not launch again.
                        // A new ID resets it to false.
                        hasOpenedBrowser = true
                    } catch (e: Exception) {
                        // Ignore failures to open the browser
                    }
                }
            }
            else -> {}
        }
    }

    // Scaffold's paddingValues are applied before the 16dp padding and the scroll, so the content
    // starts below the top bar.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(R.string.boost_payment)) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        // The back arrow calls onBack directly and does not touch the payment
                        // status in the view model.
                        Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                    }
                }
            )
        }
    ) { paddingValues ->
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Summary Card
            Card(
                modifier = Modifier.fillMaxWidth()
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Text(
                        stringResource(R.string.boost_payment),
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )

                    // The description is inserted as a format argument, so with a null description
                    // the resource receives "Promotion Boost".
                    Text(
                        stringResource(R.string.boost_description, description),
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onSurfaceVariant
                    )

                    HorizontalDivider()

                    // Single payment badge
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // This badge is a fixed literal rather than a string resource, and no
                        // state changes it.
                        Text(
                            "✓ Single Payment - No Deposit",
                            style = MaterialTheme.typography.labelMedium,
                            color = MaterialTheme.colorScheme.tertiary,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    HorizontalDivider()

                    // Amount to pay
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            stringResource(R.string.total_amount),
                            style = MaterialTheme.typography.bodyMedium
                        )
                        // The Double goes to currency_format, so the decimals and symbol come
                        // entirely from that resource's format specifier. For example, a null
                        // amount is passed as 0.0.
                        Text(
                            stringResource(R.string.currency_format, amount),
                            style = MaterialTheme.typography.headlineSmall,
                            fontWeight = FontWeight.Bold,
                            color = MaterialTheme.colorScheme.primary
                        )
                    }
                }
            }

            // Payment Method Selection
            PaymentMethodSection(viewModel = viewModel)

            // Status Display
            when (uiState.status) {
                is PaymentStatus.Loading -> {
                    // The pay button lives only in the else branch, so it is not shown while
                    // Loading and a second payment cannot be started from this screen at that
                    // point.
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                    // The explicit cast is needed because status is read through a delegated
                    // property, which Kotlin cannot smart cast. The enclosing is-branch guarantees
                    // the cast succeeds.
                    Text(
                        (uiState.status as PaymentStatus.Loading).message,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }

                is com.renvavex.feature.payment.ui.PaymentStatus.Pending -> {
                    // The Pending value is kept in a local so the click handler below uses the url
                    // of the status this composition rendered.
                    val pendingStatus = uiState.status as com.renvavex.feature.payment.ui.PaymentStatus.Pending
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // hasOpenedBrowser is snapshot state, so this title and the sentence
                            // below switch as soon as the effect or the button sets it.
                            Text(
                                if (hasOpenedBrowser) "Payment Window Opened" else "Payment Window Not Opened",
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                if (hasOpenedBrowser) "Your payment window has been opened in your browser."
                                else "Your payment window could not be opened. No app can open the payment link.",
                                style = MaterialTheme.typography.bodyMedium
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            Text(
                                "Transaction ID:",
                                style = MaterialTheme.typography.labelMedium,
                                fontWeight = FontWeight.Bold
                            )
                            // A null transaction ID is rendered as an empty line under the label
                            // instead of hiding the label.
                            Text(
                                uiState.transactionId ?: "",
                                style = MaterialTheme.typography.bodySmall
                            )
                            Spacer(modifier = Modifier.height(8.dp))
                            // Unlike the effect, this handler does not check hasOpenedBrowser or
                            // whether the URL is empty, so it tries a launch on every press.
                            Button(
                                onClick = {
                                    try {
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pendingStatus.url))
                                        context.startActivity(intent)
                                        // The flag is set only after a launch succeeds, so a press
                                        // that succeeds turns the card to its "Opened" wording
                                        // even if the automatic launch failed.
                                        hasOpenedBrowser = true
                                    } catch (e: Exception) {
                                        // A failure here is reported with a short toast, whereas
                                        // the same failure inside the effect is silent and only
                                        // changes the card text.
                                        Toast.makeText(context, "Unable to open the payment window", Toast.LENGTH_SHORT).show()
                                    }
                                },
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text("Re-open Payment Window")
                            }
                            // Cancel only asks the view model to clear the status. Which branch
                            // renders next depends on the status that clearStatus leaves behind.
                            OutlinedButton(
                                onClick = { viewModel.clearStatus() },
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text("Cancel")
                            }
                        }
                    }
                }

                is PaymentStatus.Error -> {
                    // Dismissing the alert goes through clearStatus, the same path as the Cancel
                    // button in the Pending card.
                    AlertCard(
                        title = "Payment Failed",
                        message = (uiState.status as PaymentStatus.Error).message,
                        onDismiss = { viewModel.clearStatus() }
                    )
                }

                is PaymentStatus.Success -> {
                    // The message, transaction ID and amount come from the Success status itself,
                    // not from the summary values above, so they may differ from amount.
                    SuccessCard(
                        message = (uiState.status as PaymentStatus.Success).message,
                        transactionId = (uiState.status as PaymentStatus.Success).transactionId,
                        amount = (uiState.status as PaymentStatus.Success).amount
                    )
                }

                else -> {
                    // Pay button
                    Button(
                        onClick = {
                            viewModel.onEvent(PaymentEvent.ProcessBoostPayment)
                        },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = uiState.selectedPaymentMethod.isNotEmpty(),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = MaterialTheme.colorScheme.primary
                        )
                    ) {
                        // The label reuses the summary amount, so a null amount shows here as
                        // 0.0 formatted as currency. The view model charges the method selected
                        // at click time. The button stays disabled until a method is selected.
                        Text(
                            "${stringResource(R.string.boost_payment)} - ${stringResource(R.string.currency_format, amount)}",
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
        }
    }
}
