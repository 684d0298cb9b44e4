/*
 * Draws the waiting view shown while an escrow payment is pending. It has a spinner, status text,
 * an optional button that opens the payment page, and a button that asks the view model to
 * re-check status. The two buttons take small data-class actions, OpenPaymentUrlAction and
 * CheckPaymentStatusAction, as their onClick handlers, so click behaviour lives outside the
 * layout. The status must be Pending whenever this is composed.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel

internal data class EscrowPaymentColumnContent(
    private val status: PaymentStatus,
    private val context: Context,
    private val viewModel: PaymentViewModel
) {
    /**
     * Called as an extension on the caller's ColumnScope, it adds its own padded, centred Column
     * as a child of that column.
     */
    @Composable
    operator fun ColumnScope.invoke() {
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
                textAlign = TextAlign.Center,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
            // Throws ClassCastException if status is anything but Pending, so callers must only
            // compose this for that state.
            val pendingStatus = status as PaymentStatus.Pending
            // An empty URL hides the payment-page button and leaves only the status check.
            if (pendingStatus.url.isNotEmpty()) {
                Button(
                    onClick = OpenPaymentUrlAction(status, context),
                    modifier = Modifier.fillMaxWidth()
                ) { Text("Continue to Payment") }
            }
            OutlinedButton(
                onClick = CheckPaymentStatusAction(viewModel),
                modifier = Modifier.fillMaxWidth()
            ) { Text("I have paid, check status") }
        }
    }
}
