package com.renvavex.feature.delivery.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.renvavex.core.domain.models.Agreement
import com.renvavex.core.domain.models.Order
import com.renvavex.core.domain.models.Vehicle
import com.renvavex.core.formatDecimal

/**
 * An agreement that needs a deliverer, with apply and the AI fee consultation.
 */
@Composable
fun JobCard(agreement: Agreement, onApply: () -> Unit, onConsultAI: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(agreement.productDetails, style = MaterialTheme.typography.titleMedium)
            Text("${agreement.quantity} ${agreement.unit} · ${agreement.region ?: agreement.deliveryDetails}")
            agreement.serviceFee?.let { Text("Fee: ETB ${it.formatDecimal(2)}") }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onApply) { Text("Apply") }
                OutlinedButton(onClick = onConsultAI) { Text("Ask AI") }
            }
        }
    }
}

/**
 * An order assigned to the deliverer, with its delivery steps.
 */
@Composable
fun MyDeliveryCard(
    delivery: Order,
    onAccept: () -> Unit,
    onComplete: () -> Unit,
    onConfirmCode: () -> Unit,
    confirmationStatusLabel: String?,
    onRate: () -> Unit
) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(12.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text("Order ${delivery.orderNumber}", style = MaterialTheme.typography.titleMedium)
            Text("Status: ${delivery.status}")
            delivery.deliveryAddress?.let { Text("To: $it") }
            Text("${delivery.currency} ${delivery.totalAmount.formatDecimal(2)}")
            confirmationStatusLabel?.let { Text(it, color = MaterialTheme.colorScheme.primary) }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                OutlinedButton(onClick = onAccept) { Text("Start") }
                OutlinedButton(onClick = onComplete) { Text("Delivered") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                Button(onClick = onConfirmCode) { Text("Confirm") }
                TextButton(onClick = onRate) { Text("Request Rating") }
            }
        }
    }
}

@Composable
fun VehicleCard(vehicle: Vehicle, onDelete: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Row(modifier = Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(modifier = Modifier.weight(1f)) {
                Text(vehicle.model, style = MaterialTheme.typography.titleMedium)
                Text("${vehicle.licensePlate} · ${vehicle.type}")
                Text("${vehicle.capacityKg.formatDecimal(0)} kg · ${vehicle.fuelType}", style = MaterialTheme.typography.bodySmall)
            }
            IconButton(onClick = onDelete) { Icon(Icons.Default.Delete, contentDescription = "Delete") }
        }
    }
}

@Composable
internal fun BackIcon(onBack: () -> Unit) {
    IconButton(onClick = onBack) {
        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Back")
    }
}
