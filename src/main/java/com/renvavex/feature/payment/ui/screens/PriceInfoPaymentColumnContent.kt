/*
 * Draws the waiting screen shown while a Chapa payment is pending: a spinner, instructions, an
 * optional button that reopens the payment page and a cancel button. Reopening only fires a view
 * intent from the given context. Cancelling is passed to the view model as a CancelPayment event,
 * and the screen changes no state itself.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.ActivityNotFoundException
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
 * The status passed in must be a PaymentStatus.Pending, because the cast in Content throws
 * ClassCastException for any other status.
 */
class PriceInfoPaymentColumnContent(
    private val status: PaymentStatus,
    private val context: Context,
    private val viewModel: PaymentViewModel
) {
    @Composable
    fun ColumnScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The spinner runs without end because no progress value is given.
            CircularProgressIndicator()
            Text(
                text = "Awaiting Payment Confirmation...",
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold
            )
            Text(
                "Please complete your payment on the secure Chapa page. This screen will automatically update once confirmed.",
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )

            // Button to reopen Chapa page if needed
            if ((status as PaymentStatus.Pending).url.isNotEmpty()) {
                // This button appears only when the pending status has a non-empty url. After the
                // cast, status is smart-cast to Pending, so the click lambda can read url
                // directly.
                Button(
                    onClick = {
                        try {
                            // ACTION_VIEW hands the url to whichever app the system resolves for
                            // it.
                            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(status.url)))
                        } catch (e: ActivityNotFoundException) {
                            // When no app can handle the intent, startActivity throws. Catching it
                            // keeps the screen open and tells the user with a long toast.
                            Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
                        }
                    },
                    modifier = Modifier.fillMaxWidth()
                ){
                    Text("Pay with Chapa")
                }
            }

            //CANCEL Button
            OutlinedButton(
                onClick = { viewModel.onEvent(PaymentEvent.CancelPayment) },
                modifier = Modifier.fillMaxWidth()
            ){
                Text("Cancel Payment")
            }
        }
    }
}
