/*
 * Renders the waiting view while a payment is pending: an indeterminate spinner, a bold heading
 * and a hint to finish paying on the Chapa page. When the pending status carries a non-empty URL,
 * a button opens it with an ACTION_VIEW intent; without a URL that button is not shown. A second
 * button sends PaymentEvent.CheckPaymentStatus to the view model on each click.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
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
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel

@Composable
fun ColumnScope.PendingPaymentContent(
    status: PaymentStatus,
    context: Context,
    viewModel: PaymentViewModel
) {
    Column(
        modifier = Modifier.padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // With no progress value given, the indicator spins indefinitely.
        CircularProgressIndicator()
        Text(
            "Awaiting Payment Confirmation...",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "Please complete your payment on the secure Chapa page. This screen will automatically update once confirmed.",
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodySmall
        )
        // Callers must pass a Pending status, since any other PaymentStatus throws
        // ClassCastException here. After this cast, status is smart-cast to Pending, so status.url
        // inside the click lambda needs no second cast.
        if ((status as PaymentStatus.Pending).url.isNotEmpty()) {
            Button(
                onClick = {
                    try {
                        // If parsing or launching fails, for example when no installed app can
                        // handle the URL, a toast tells the user so.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                        context.startActivity(intent)
                    } catch (_: Exception) {
                        Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Open Payment Page") }
        }

        // Shown whether or not a URL exists, so the status can still be rechecked by hand when
        // there is no page to open.
        OutlinedButton(
            onClick = { viewModel.onEvent(PaymentEvent.CheckPaymentStatus) },
            modifier = Modifier.fillMaxWidth()
        ) { Text("Check Payment Status") }
    }
}
