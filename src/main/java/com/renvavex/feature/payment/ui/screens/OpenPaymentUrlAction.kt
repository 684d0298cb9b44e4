/*
 * Opens the pending payment's URL in whatever app handles a view intent, and ignores any failure,
 * including a non-Pending status.
 */
package com.renvavex.feature.payment.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.renvavex.feature.payment.ui.PaymentStatus

internal data class OpenPaymentUrlAction(
    private val status: PaymentStatus,
    private val context: Context
) : () -> Unit {
    override operator fun invoke()  {
        try {
            // A status other than Pending throws here, and the catch shows a toast.
            val pendingStatus = status as PaymentStatus.Pending
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(pendingStatus.url))
            context.startActivity(intent)
        } catch (_: Exception) {
            Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
        }
    }
}
