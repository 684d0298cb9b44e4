package com.renvavex.ui.components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.usecases.GateState

/**
 * Tells the user that featureName needs a higher plan than the current one. It only reports the
 * choice; upgrading happens wherever onUpgrade leads.
 */
@Composable
fun SubscriptionUpsellDialog(
    gateState: GateState,
    featureName: String,
    onDismiss: () -> Unit,
    onUpgrade: () -> Unit,
) {
    val current = gateState.currentTariff?.planName ?: "no plan"
    val required = gateState.requiredTariff?.planName
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text("Upgrade to use $featureName") },
        text = {
            Text(
                if (required != null) "$featureName needs the $required plan. Your current plan: $current."
                else "$featureName is not included in your current plan ($current)."
            )
        },
        confirmButton = { Button(onClick = onUpgrade) { Text("Upgrade") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("Not now") } },
    )
}
