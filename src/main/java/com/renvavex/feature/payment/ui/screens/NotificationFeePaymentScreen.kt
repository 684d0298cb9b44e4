package com.renvavex.feature.payment.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel
import com.renvavex.feature.payment.ui.components.AlertCard
import com.renvavex.feature.payment.ui.components.PaymentMethodSection
import com.renvavex.feature.payment.ui.components.SuccessCard

/**
 * Pays the notification (or posting) fee for the quantity and product of the route. The fee itself
 * is worked out by the use case (subscription credits first, then the gateway).
 */
@Composable
fun NotificationFeePaymentScreen(
    viewModel: PaymentViewModel,
    onNavigateBack: () -> Unit,
    goLive: Boolean,
    productId: String?
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Notification Fee") },
                navigationIcon = { PromotionFeeBackButton(onBack = onNavigateBack) }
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
            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text("Notifications: ${uiState.quantity ?: 20}", style = MaterialTheme.typography.titleMedium)
                    if (!productId.isNullOrEmpty()) Text("For: $productId")
                    if (goLive) Text("Your posting goes live once the fee is paid.")
                }
            }

            PaymentMethodSection(viewModel = viewModel)

            when (val status = uiState.status) {
                is PaymentStatus.Loading -> {
                    CircularProgressIndicator(Modifier.align(Alignment.CenterHorizontally))
                    Text(status.message, Modifier.align(Alignment.CenterHorizontally))
                }
                is PaymentStatus.Pending -> {
                    Card(modifier = Modifier.fillMaxWidth(), content = NotificationFeeColumnContent(status, context, viewModel))
                }
                is PaymentStatus.Error -> {
                    AlertCard(
                        title = "Payment Failed",
                        message = status.message,
                        onDismiss = ProcessNotificationFeeAction(viewModel)
                    )
                }
                is PaymentStatus.Success -> {
                    SuccessCard(status.message, status.transactionId, status.amount)
                    Button(onClick = onNavigateBack, modifier = Modifier.fillMaxWidth()) { Text("Done") }
                }
                else -> {
                    Button(
                        onClick = ProcessNotificationFeeAction(viewModel),
                        modifier = Modifier.fillMaxWidth(),
                        enabled = uiState.selectedPaymentMethod.isNotEmpty()
                    ) { Text("Pay Notification Fee") }
                }
            }
        }
    }
}
