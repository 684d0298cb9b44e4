package com.renvavex.feature.payment.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.formatDecimal
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentViewModel

/**
 * The methods the payment use cases route: Chapa (and card through Chapa) carry the 3.5% fee.
 */
private val PAYMENT_METHODS = listOf(
    "CHAPA" to "Chapa",
    "CARD" to "Card (via Chapa)",
    "TELEBIRR" to "Telebirr",
    "CBE" to "CBE Birr"
)

@Composable
fun PaymentMethodSection(viewModel: PaymentViewModel) {
    val uiState by viewModel.uiState.collectAsState()
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Payment method", style = MaterialTheme.typography.titleMedium)
            PAYMENT_METHODS.forEach { (code, label) ->
                val selected = uiState.selectedPaymentMethod.equals(code, ignoreCase = true)
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .selectable(
                            selected = selected,
                            onClick = { viewModel.onEvent(PaymentEvent.UpdatePaymentMethod(code)) }
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(
                        selected = selected,
                        onClick = { viewModel.onEvent(PaymentEvent.UpdatePaymentMethod(code)) }
                    )
                    Text(label)
                }
            }
        }
    }
}

@Composable
fun AlertCard(title: String, message: String, onDismiss: () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.errorContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(title, style = MaterialTheme.typography.titleMedium, color = MaterialTheme.colorScheme.onErrorContainer)
            Text(message, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onErrorContainer)
            OutlinedButton(onClick = onDismiss, content = `ComposableSingletons$SharedComponentsKt`.lambda_1)
        }
    }
}

@Composable
fun SuccessCard(message: String, transactionId: String, amount: Double) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)
    ) {
        Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Payment successful", style = MaterialTheme.typography.titleMedium)
            Text(message, style = MaterialTheme.typography.bodyMedium)
            Text("Amount: ETB ${amount.formatDecimal(2)}", style = MaterialTheme.typography.bodyMedium)
            Text("Transaction ID: $transactionId", style = MaterialTheme.typography.bodySmall)
        }
    }
}
