package com.renvavex.feature.payment.ui.screens

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renvavex.core.domain.models.NotificationTariff
import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseEvent
import com.renvavex.feature.payment.ui.viewmodels.NotificationPurchaseViewModel

/**
 * Buys a notification package: tariff, quantity, payment method and the AI recommendation.
 */
@Composable
fun NotificationPurchaseScreen(
    onNavigateBack: () -> Unit,
    viewModel: NotificationPurchaseViewModel = hiltViewModel()
) {
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text("Buy Notifications") },
                navigationIcon = { PromotionFeeBackButton(onBack = onNavigateBack) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .padding(padding)
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Text("Used ${uiState.currentNotificationUsage} of ${uiState.maxNotifications}")

            Text("Package", style = MaterialTheme.typography.titleMedium)
            NotificationTariff.entries.forEach { tariff ->
                FilterChip(
                    selected = uiState.selectedTariff == tariff,
                    onClick = SelectTariffAction(viewModel, tariff),
                    label = { Text("${tariff.planName}: ${tariff.description}") }
                )
            }

            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                OutlinedButton(onClick = DecreaseQuantityAction(viewModel)) { Text("-") }
                Text("${uiState.quantity}", style = MaterialTheme.typography.titleMedium)
                OutlinedButton(onClick = IncreaseQuantityAction(viewModel)) { Text("+") }
            }
            Text("Total: ETB ${uiState.totalCost.formatDecimal(2)}", style = MaterialTheme.typography.titleMedium)

            Text("Payment method", style = MaterialTheme.typography.titleMedium)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                FilterChip(selected = uiState.paymentMethod == "chapa", onClick = SelectChapaPaymentAction(viewModel), label = { Text("Chapa") })
                FilterChip(selected = uiState.paymentMethod == "telebirr", onClick = SelectTelebirrPaymentAction(viewModel), label = { Text("Telebirr") })
                FilterChip(selected = uiState.paymentMethod == "bank", onClick = SelectBankPaymentAction(viewModel), label = { Text("Bank") })
            }

            Card(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("AI recommendation", style = MaterialTheme.typography.titleSmall)
                    if (uiState.isAnalyzingBulk) CircularProgressIndicator()
                    uiState.aiRecommendation?.let { Text("${it.recommendedCount} notifications: ${it.reasoning}") }
                    uiState.bulkAnalysisNote?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                    Row {
                        TextButton(onClick = { viewModel.onEvent(NotificationPurchaseEvent.RequestAiBulkConsultation) }) { Text("Ask again") }
                        TextButton(onClick = { viewModel.onEvent(NotificationPurchaseEvent.ApplyAiRecommendation) }) { Text("Apply") }
                    }
                }
            }

            uiState.error?.let { Text(it, color = MaterialTheme.colorScheme.error) }
            uiState.paymentUrl?.let { url ->
                Button(onClick = {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (_: Exception) {
                        Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
                    }
                    viewModel.onEvent(NotificationPurchaseEvent.ClearPaymentUrl)
                }, modifier = Modifier.fillMaxWidth()) { Text("Open Payment Page") }
            }
            if (uiState.isPaymentSuccess) {
                Text("Payment successful", color = MaterialTheme.colorScheme.primary)
                Button(onClick = onNavigateBack, modifier = Modifier.fillMaxWidth()) { Text("Done") }
            } else if (uiState.isLoading) {
                CircularProgressIndicator()
            } else {
                Button(
                    onClick = { viewModel.onEvent(NotificationPurchaseEvent.ProcessPayment) },
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Pay ETB ${uiState.totalCost.formatDecimal(2)}") }
            }
        }
    }
}
