/*
 * Builds a ColumnScope content lambda for the pending-payment state: a spinner, a title,
 * instructions, a button that reopens the payment URL in an external app, and a button that asks
 * the view model to check the status again. Status changes come only from the view model. This
 * code just reads the URL and sends a CheckPaymentStatus event. Callers must pass
 * PaymentStatus.Pending, because any other status makes the cast throw when the lambda runs.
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

/**
 * Returns a lambda instead of being composable itself, so context and viewModel are captured and
 * used only inside the click handlers.
 */
internal fun NotificationFeeColumnContent(
    status: PaymentStatus,
    context: Context,
    viewModel: PaymentViewModel
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        CircularProgressIndicator()
        Text(
            text = "Awaiting Payment Confirmation...",
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = "Please complete your payment on the secure Chapa page. This screen will automatically update once confirmed.",
            style = MaterialTheme.typography.bodySmall,
            textAlign = TextAlign.Center,
            color = MaterialTheme.colorScheme.onSurfaceVariant
        )
        // The cast also smart-casts status, which lets onClick read status.url. An empty URL hides
        // only the reopen button, and the status check below stays available.
        if ((status as PaymentStatus.Pending).url.isNotEmpty()) {
            Button(
                onClick = {
                    // Failures to open the payment page (e.g. no browser) are shown in a toast
                    try {
                        // Uri.parse does not validate the url. A bad value or a missing handler
                        // only surfaces as an exception from startActivity, which the catch
                        // reports.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(status.url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        // Every exception raised while opening the page gets this same message,
                        // whatever its cause.
                        Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
                    }
                },
                modifier = Modifier.fillMaxWidth()
            ) {
                Text("Open Payment Page Again")
            }
        }
        // Always shown, so the user can retry even without a URL. Polling and state updates happen
        // in the view model.
        OutlinedButton(
            onClick = { viewModel.onEvent(PaymentEvent.CheckPaymentStatus) },
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Check Status Again")
        }
    }
}
