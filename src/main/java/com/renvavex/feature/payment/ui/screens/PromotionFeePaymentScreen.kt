/*
 * Shows a promotion fee payment screen whose state comes from the shared PaymentViewModel's
 * uiState flow. The fee is computed locally from product types and weeks, and the status drives
 * two things. First, a keyed effect opens the external payment URL once per transaction and calls
 * onPaymentComplete on success. Second, the composed body switches between a pay button, a
 * progress indicator, pending details, an error alert and a success card. Child components get the
 * same viewModel, so their actions feed back into the uiState read here.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Intent
import android.net.Uri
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
import androidx.compose.material3.ExperimentalMaterial3Api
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
import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.AlertCard
import com.renvavex.feature.payment.ui.components.PaymentMethodSection
import com.renvavex.feature.payment.ui.components.SuccessCard

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PromotionFeePaymentScreen(
    onBack: () -> Unit,
    onPaymentComplete: () -> Unit,
    viewModel: PaymentViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    // A null count falls back to 1, so the screen always shows a positive fee before the view
    // model supplies values.
    val pTypes = uiState.productTypes ?: 1
    val weeksStr = uiState.weeks ?: 1
    // Multiplying by 10.0 makes the result a Double; for example, 2 product types and 3 weeks give
    // 2 × 3 × 10.0 = 60.0.
    val totalAmount = pTypes * weeksStr * 10.0

    val context = LocalContext.current
    
    // Track if the payment URL has already been opened
    // Use transactionId as key so flag resets when a new payment starts
    val transactionId = uiState.transactionId
    var hasOpenedUrl by remember(transactionId) { mutableStateOf(false) }
    
    // Open the payment URL only once per transaction
    LaunchedEffect(uiState.status) {
        // The effect restarts whenever status changes by equality, so a repeated equal status does
        // not re-run it.
        when (val status = uiState.status) {
            is PaymentStatus.Pending -> {
                // Only open URL once when first received for this transaction
                if (status.url.isNotEmpty() && !hasOpenedUrl) {
                    // The flag is set before launching, so a launch that throws still counts as
                    // opened and is not retried for this transaction.
                    hasOpenedUrl = true
                    // Any exception from parsing the URL or starting the activity is caught here,
                    // leaving the screen in the Pending state.
                    try {
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // Ignore
                    }
                }
            }
            is PaymentStatus.Success -> {
                // This navigation callback runs from the effect, while the SuccessCard below is
                // composed from the same status, so both can happen for one Success.
                onPaymentComplete()
            }
            else -> {}
        }
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Promotion Fee Payment") },
                navigationIcon = {
                    PromotionFeeBackButton(onBack = onBack)
                }
            )
        }
    ) { padding ->
        val scrollState = rememberScrollState()
        
        // The Scaffold's inner padding is applied first and the 16dp inset second, so content
        // clears the top bar before the scroll region starts.
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(scrollState),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Promotion Summary
            Card {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Promotion fee", style = MaterialTheme.typography.titleMedium)
                    // The breakdown shows the same values that produced totalAmount, including the
                    // fallback 1 when a count is null.
                    Text("$pTypes product type(s) × $weeksStr week(s) × ETB 10")
                    Text("Total: ETB ${totalAmount.formatDecimal(2)}")
                }
            }

            // Payment Method
            PaymentMethodSection(viewModel = viewModel)

            // Payment Button or Status
            when (val status = uiState.status) {
                is PaymentStatus.Loading -> {
                    // Horizontal centering comes from the enclosing Column scope, because align is
                    // only available inside it.
                    CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                    Text(status.message, Modifier.align(Alignment.CenterHorizontally))
                }
                is PaymentStatus.Pending -> {
                    Card(
                        modifier = Modifier.fillMaxWidth(),
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.surfaceVariant
                        )
                    ) {
                        PendingPaymentContent(
                            status = status,
                            context = context,
                            viewModel = viewModel
                        )
                    }
                }
                is PaymentStatus.Error -> {
                    // The dismiss callback is built from the view model, so closing the alert
                    // hands control back to the view model for this payment.
                    AlertCard(
                        title = "Payment Failed",
                        message = status.message,
                        onDismiss = ProcessPromotionFeeRetryAction(viewModel)
                    )
                }
                is PaymentStatus.Success -> {
                    SuccessCard(
                        message = status.message,
                        transactionId = status.transactionId,
                        amount = status.amount
                    )
                }
                else -> {
                    // This branch handles every status other than the four matched above, and the
                    // button stays disabled until a payment method string has been selected.
                    Button(
                        onClick = ProcessPromotionFeeAction(viewModel),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = uiState.selectedPaymentMethod.isNotEmpty(),
                        content = PayButtonLabel(totalAmount)
                    )
                }
            }
        }
    }
}
