/*
 * Shows the checkout screen for a paid AI service. It reads the service type, payment method and
 * payment status from PaymentViewModel's uiState and works out the title, description, price and
 * gateway fee from them. Button presses go back to the view model as PaymentEvents. A
 * LaunchedEffect watches the status: it leaves the screen through onPaymentSuccess when the status
 * is Success, and it opens the payment URL in a browser once per transaction when the status is
 * Pending. The status also picks which block appears under the method picker: a spinner, an
 * awaiting-confirmation card, an error alert, a success card, or the pay button.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Psychology
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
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
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.AlertCard
import com.renvavex.feature.payment.ui.components.PaymentMethodSection
import com.renvavex.feature.payment.ui.components.SuccessCard

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AiServicePaymentScreen(
    onPaymentSuccess: () -> Unit,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    // Every new uiState emission recomposes the screen, so the price, fee and status block always
    // match the latest state.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Keyed on transactionId, so this flag goes back to false for each new transaction and the
    // automatic browser launch can happen again, once for that transaction.
    var hasOpenedBrowser by remember(uiState.transactionId) { mutableStateOf(false) }
    
    // A null serviceType is treated as RANKING, so it gets the ranking title, description and
    // price.
    val serviceType = uiState.serviceType ?: "RANKING"
    val serviceTitle = when(serviceType) {
        "RANKING" -> "AI Supplier Ranking"
        "AGREEMENT" -> "AI Agreement Generation"
        "MARKET_PRICE" -> "AI Market Price Consult"
        else -> "AI Service"
    }
    
    // Unknown types fall through to the generic description, just as they do for the title.
    val serviceDescription = when(serviceType) {
        "RANKING" -> "Global analysis and ranking of all matching marketplace opportunities in your inbox, optimized for maximum supplier benefit and profit margin."
        "AGREEMENT" -> "Automated generation of a legally binding agreement tailored to the specific offer details."
        "MARKET_PRICE" -> "Get real-time market price analysis, trends, and competitive positioning for your product."
        else -> "Advanced AI analysis service."
    }
    
    // MARKET_PRICE has no price of its own and takes the else branch, 20.0, the same as RANKING.
    val price = when(serviceType) {
        "RANKING" -> 20.0
        "AGREEMENT" -> 50.0
        else -> 20.0
    }

    // Auto-advance on success
    LaunchedEffect(uiState.status) {
        // The effect restarts whenever status changes, so onPaymentSuccess runs once for each
        // change into Success, not on every recomposition.
        when (val status = uiState.status) {
            is PaymentStatus.Success -> onPaymentSuccess()
            is PaymentStatus.Pending -> {
                // Without the flag, any restart of this effect during the same Pending transaction
                // would launch the browser again; an empty URL never launches anything.
                if (status.url.isNotEmpty() && !hasOpenedBrowser) {
                    hasOpenedBrowser = true
                    try {
                        // If no app can handle the intent, startActivity throws and the exception
                        // is swallowed here; the Open Payment Page button below still lets the
                        // user try again by hand.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // Ignore
                    }
                }
            }
            else -> { /* Nothing */ }
        }
    }

    // The back arrow calls onPaymentSuccess, so tapping it leaves the screen the same way a
    // successful payment does.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Complete Payment") },
                navigationIcon = { IconButton(onClick = onPaymentSuccess) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back") } }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The header card shows the service, its base price and, for gateway methods, the fee
            // and the total.
            Card(
                modifier = Modifier.fillMaxWidth(),
                colors = CardDefaults.cardColors(
                    containerColor = MaterialTheme.colorScheme.primaryContainer
                )
            ) {
                Column(
                    modifier = Modifier.padding(16.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // contentDescription is null, so screen readers treat the icon as decoration.
                    Icon(
                        imageVector = Icons.Default.Psychology,
                        contentDescription = null,
                        modifier = Modifier.size(48.dp),
                        tint = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = serviceTitle,
                        style = MaterialTheme.typography.titleLarge,
                        fontWeight = FontWeight.Bold
                    )
                    Spacer(Modifier.height(8.dp))
                    Text(
                        text = serviceDescription,
                        style = MaterialTheme.typography.bodyMedium,
                        color = MaterialTheme.colorScheme.onPrimaryContainer
                    )
                    Spacer(Modifier.height(16.dp))
                    
                    // Uppercasing makes the check ignore case, so "chapa" or "Card" also turn the
                    // fee on; an empty selection gets no fee.
                    val isCommissionFeeEnabled = uiState.selectedPaymentMethod.uppercase() in listOf("CHAPA", "CARD")
                    // The fee is 3.5% of the price, rounded to cents. For RANKING, 20.0 × 0.035 =
                    // 0.7, Math.round(70.0) = 70, and 70 / 100.0 gives 0.7. For AGREEMENT, 50.0 ×
                    // 0.035 rounds to 1.75.
                    val chapaFee = if (isCommissionFeeEnabled) {
                        (price * 0.035).let { (Math.round(it * 100.0) / 100.0) }
                    } else {
                        0.0
                    }
                    // Worked totals are 20.0 + 0.7 = 20.7 and 50.0 + 1.75 = 51.75; without a
                    // gateway method the total equals the price.
                    val finalPaymentAmount = price + chapaFee

                    // This line shows the base price through Double's own toString, such as "20.0
                    // ETB", not the total with the fee.
                    Text(
                        text = "$price ETB",
                        style = MaterialTheme.typography.displaySmall,
                        color = MaterialTheme.colorScheme.primary,
                        fontWeight = FontWeight.Bold
                    )
                    
                    // The fee and total lines appear only for gateway methods, since otherwise the
                    // total equals the price already shown.
                    if (isCommissionFeeEnabled) {
                        Spacer(Modifier.height(4.dp))
                        Text(
                            text = "+ ETB ${formatDecimal(chapaFee, 2)} (3.5% Chapa Gateway Fee)",
                            style = MaterialTheme.typography.bodySmall,
                            color = MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.8f)
                        )
                        Text(
                            text = "Total: ETB ${formatDecimal(finalPaymentAmount, 2)}",
                            style = MaterialTheme.typography.titleMedium,
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }

            // The fee and the pay button's enabled state both read uiState.selectedPaymentMethod,
            // so they follow whatever this section selects through the shared view model.
            PaymentMethodSection(viewModel = viewModel)

            // Status Feedback
            when (val status = uiState.status) {
                is PaymentStatus.Loading -> {
                    // Loading shows a spinner and the status message, and nothing else is offered
                    // in its place.
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                    Text(status.message, modifier = Modifier.align(Alignment.CenterHorizontally))
                }
                is PaymentStatus.Pending -> {
                    // Pending replaces the pay button with this card, so the user cannot start a
                    // second payment while one is awaiting confirmation.
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.surfaceVariant)
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            horizontalAlignment = Alignment.CenterHorizontally,
                            verticalArrangement = Arrangement.spacedBy(12.dp)
                        ) {
                            CircularProgressIndicator()
                            Text(
                                text = "Awaiting Payment Confirmation...",
                                style = MaterialTheme.typography.titleMedium,
                                fontWeight = FontWeight.Bold
                            )
                            Text(
                                text = "Please complete your payment on the secure Chapa page. This screen will automatically update once confirmed.",
                                style = MaterialTheme.typography.bodySmall,
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                textAlign = TextAlign.Center
                            )
                            // This button is not held back by hasOpenedBrowser, so the user can
                            // reopen the payment page as often as needed.
                            if (status.url.isNotEmpty()) {
                                Button(
                                    onClick = {
                                        try {
                                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                                            context.startActivity(intent)
                                        } catch (e: Exception) {
                                            Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
                                        }
                                    },
                                    modifier = Modifier.fillMaxWidth()
                                ) {
                                    Text("Open Payment Page")
                                }
                            }
                            // Sends CheckPaymentStatus so the user can ask for a status check on
                            // demand.
                            OutlinedButton(
                                onClick = { viewModel.onEvent(PaymentEvent.CheckPaymentStatus) },
                                modifier = Modifier.fillMaxWidth()
                            ) {
                                Text("Verify Payment Status")
                            }
                        }
                    }
                }
                is PaymentStatus.Error -> {
                    // Dismissing the alert sends ProcessNotificationFee, the same event the pay
                    // button sends.
                    AlertCard(
                        title = "Payment Failed",
                        message = status.message,
                        onDismiss = { viewModel.onEvent(PaymentEvent.ProcessNotificationFee) }
                    )
                }
                is PaymentStatus.Success -> {
                    // This card shows the amount and transaction ID carried by the Success status,
                    // not the price worked out on this screen.
                    SuccessCard(
                        message = status.message,
                        transactionId = status.transactionId,
                        amount = status.amount
                    )
                }
                else -> {
                    // Any other status shows this button. It stays disabled until a payment method
                    // is selected.
                    Button(
                        onClick = { viewModel.onEvent(PaymentEvent.ProcessNotificationFee) },
                        modifier = Modifier.fillMaxWidth().height(56.dp),
                        enabled = uiState.selectedPaymentMethod.isNotEmpty()
                    ) {
                        // This uses the same fee rule as the header card, worked out again here.
                        // If the rate or rounding changes, change both places so the button and
                        // the header total agree.
                        val isCommissionFeeEnabled = uiState.selectedPaymentMethod.uppercase() in listOf("CHAPA", "CARD")
                        val chapaFee = if (isCommissionFeeEnabled) {
                            (price * 0.035).let { (Math.round(it * 100.0) / 100.0) }
                        } else {
                            0.0
                        }
                        val finalPaymentAmount = price + chapaFee
                        // formatDecimal with 2 gives two decimals, so 20.7 would read as "Pay ETB
                        // 20.70" if it pads with zeros.
                        Text("Pay ETB ${formatDecimal(finalPaymentAmount, 2)}")
                    }
                }
            }
        }
    }
}
