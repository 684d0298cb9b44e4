/*
 * Lays out the pending-payment card as a padded, centered column: a spinner, a bold title and
 * instructions, then full-width action buttons. Each button gets a small Function0 object as its
 * click handler. Opening the page passes the status and context to OpenPaymentPageAction. Checking
 * the status goes through CheckPaymentStatusAction to the view model's onEvent.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Context

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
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

// Card content shown while the payment is pending confirmation.
@Composable
internal fun ColumnScope.AiMatchingFeePaymentColumnContent(
    status: PaymentStatus,
    context: Context,
    viewModel: PaymentViewModel,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        CircularProgressIndicator()
        Text(
            text = "Awaiting Payment Confirmation...",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium,
        )
        Text(
            text = "Please complete your payment on the secure Chapa page. This screen will automatically update once confirmed.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall,
        )
        // Precondition: status must be PaymentStatus.Pending, or this cast throws. The open-page
        // button appears only for a non-empty url, so an empty url leaves just the status-check
        // button.
        if ((status as PaymentStatus.Pending).url.length > 0) {
            Button(
                onClick = OpenPaymentPageAction(status, context),
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text("Open Payment Page")
            }
        }
        // This button is always shown, so the user can ask the view model to re-check even when
        // there is no url to open.
        OutlinedButton(
            onClick = CheckPaymentStatusAction(viewModel),
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text("Check Payment Status")
        }
    }
}
