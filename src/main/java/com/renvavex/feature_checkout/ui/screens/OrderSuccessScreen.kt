/*
 * Shows a confirmation with the given order id and a single button that calls onContinueShopping;
 * it holds no state of its own.
 */
package com.renvavex.feature_checkout.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Confirms a placed order by its id.
 */
@Composable
fun OrderSuccessScreen(
    orderId: String,
    onContinueShopping: () -> Unit
) {
    // Children are stacked with 16dp gaps and the whole group centred vertically as well as
    // horizontally.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
    ) {
        // The icon has no content description, so accessibility services treat it as decorative.
        Icon(Icons.Default.CheckCircle, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        Text("Order placed", style = MaterialTheme.typography.headlineSmall)
        // The id is shown exactly as passed in, without checking or formatting.
        Text("Order ID: $orderId")
        Button(onClick = onContinueShopping, modifier = Modifier.fillMaxWidth(), content = orderSuccessScreenLambda1)
    }
}
