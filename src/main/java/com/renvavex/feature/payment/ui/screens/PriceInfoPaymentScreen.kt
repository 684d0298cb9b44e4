/*
 * Renders the price-info payment flow as a Compose screen driven entirely by the view model's
 * collected uiState. Each emitted status does two things: a LaunchedEffect reacts to it once per
 * change, and a when block picks which UI to show. On Success the effect calls onPaymentComplete.
 * On Pending with a non-empty URL, the effect opens the provider page in an external app at most
 * once per transaction. User actions go back to the view model through
 * onEvent(PaymentEvent.ProcessPriceInfo) and clearStatus().
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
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
import com.renvavex.feature.payment.ui.components.AlertCard
import com.renvavex.feature.payment.ui.components.PaymentMethodSection
import com.renvavex.feature.payment.ui.components.SuccessCard

@Composable
fun PriceInfoPaymentScreen(
    onBack: () -> Unit,
    onPaymentComplete: () -> Unit,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    
    // Key for remembering if we opened a URL for the current transaction
    val transactionId = uiState.transactionId
    // remember is keyed on transactionId, so the flag resets to false whenever the transaction id
    // changes. Within one transaction, recompositions or a second Pending emission do not reopen
    // the browser. For example, Pending for id A opens the page once. A later Pending for id B
    // gets a fresh false flag and opens again.
    var hasOpenedBrowser by remember(transactionId) { mutableStateOf(false) }

    // The effect restarts only when the status value changes by equality, not on every
    // recomposition. So an unchanged Success triggers onPaymentComplete only once.
    LaunchedEffect(uiState.status) {
        val status = uiState.status
        if (status is PaymentStatus.Success) {
            onPaymentComplete()
        } else if (status is PaymentStatus.Pending && status.url.isNotEmpty()) {
            // The flag is set before startActivity. If the launch throws, the flag stays true and
            // there is no automatic retry. The Open Payment Page button in the Pending card is
            // then the way to launch the page.
            if (!hasOpenedBrowser) {
                hasOpenedBrowser = true
                try {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                    context.startActivity(intent)
                } catch (e: Exception) {
                }
            }
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Price Info Payment") },
                navigationIcon = {
                    TextButton(onClick = onBack) {
                        Text("←")
                    }
                }
            )
        }
    ) { innerPadding ->
        Column(
            modifier = Modifier
                .padding(innerPadding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Card {
                Column(modifier = Modifier.padding(12.dp)) {
                    // A null priceInfoId is shown as an empty string after the label, not as the
                    // text "null".
                    Text(text = "Price information: ${uiState.priceInfoId ?: ""}")
                }
            }

            PaymentMethodSection(viewModel)

            // The status chooses exactly one block. Any status not matched by the named branches
            // falls to else, which shows the Pay button.
            when (val status = uiState.status) {
                is PaymentStatus.Loading -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    Text(text = status.message, modifier = Modifier.align(Alignment.CenterHorizontally))
                }
                is PaymentStatus.Success -> {
                    SuccessCard(status.message, status.transactionId, status.amount)
                }
                is PaymentStatus.Error -> {
                    // The dismiss action clears the status through the view model rather than
                    // navigating away.
                    AlertCard("Payment Failed", status.message) { viewModel.clearStatus() }
                }
                is PaymentStatus.Pending -> {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text("Complete the payment on the provider's page.", style = MaterialTheme.typography.bodySmall)
                            Button(
                                onClick = {
                                    try {
                                        // This manual launch reuses the same Pending URL as the
                                        // automatic one, but it is not gated by hasOpenedBrowser.
                                        // It can be pressed any number of times, and a failed
                                        // launch shows a Toast instead of being ignored.
                                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                                        context.startActivity(intent)
                                    } catch (e: Exception) {
                                        Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
                                    }
                                }
                            ) {
                                Text("Open Payment Page")
                            }
                            // Go Back only clears the payment status. It stays on this screen,
                            // unlike the top bar arrow, which calls onBack.
                            TextButton(onClick = { viewModel.clearStatus() }) {
                                Text("Go Back", style = MaterialTheme.typography.labelSmall)
                            }
                        }
                    }
                }
                else -> {
                    // The Pay button stays disabled while selectedPaymentMethod is an empty
                    // string, so ProcessPriceInfo is only sent once a method has been chosen in
                    // PaymentMethodSection.
                    Button(
                        onClick = { viewModel.onEvent(PaymentEvent.ProcessPriceInfo) },
                        modifier = Modifier.fillMaxWidth(),
                        enabled = uiState.selectedPaymentMethod.isNotEmpty()
                    ) {
                        Text("Pay")
                    }
                }
            }
        }
    }
}
