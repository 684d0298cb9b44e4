/*
 * Shows the screen for a pending boost payment: a spinner, instructions, a button that opens the
 * payment URL in another app, and a cancel button. The pending status supplies the URL. The cancel
 * action goes to the view model as an event, so any change of screen after it comes from the view
 * model.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Context
import android.content.Intent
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
import androidx.core.net.toUri
import com.renvavex.feature.payment.ui.PaymentEvent
import com.renvavex.feature.payment.ui.PaymentStatus
import com.renvavex.feature.payment.ui.PaymentViewModel

@Composable
private fun ColumnScope.BoostPaymentWaitingContent(
    status: PaymentStatus.Pending,
    context: Context,
    viewModel: PaymentViewModel
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Text(
            "Awaiting Payment Confirmation...",
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold
        )
        Text(
            "Please complete your payment on the secure Chapa page. This screen will automatically update once confirmed.",
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // An empty URL hides this button, leaving only the spinner, the text and the cancel
        // button.
        if (status.url.isNotEmpty()) {
            Button(
                onClick = {
                    runCatching {
                        // An implicit VIEW intent lets the system choose the app that opens the
                        // URL. runCatching turns a failure, such as no app able to handle the URI,
                        // into a toast instead of a crash.
                        context.startActivity(Intent(Intent.ACTION_VIEW, status.url.toUri()))
                    }.onFailure {
                        Toast.makeText(
                            context,
                            "Could not open payment page. Try using a different browser or device/emulator.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) { Text("Go to Payment Page") }
        }
        // Cancel sends PaymentEvent.Retry to the view model, so leaving this waiting screen
        // depends on how the view model handles that event.
        OutlinedButton(
            onClick = { viewModel.onEvent(PaymentEvent.Retry) },
            modifier = Modifier.fillMaxWidth()
        ) { Text("Cancel") }
    }
}
