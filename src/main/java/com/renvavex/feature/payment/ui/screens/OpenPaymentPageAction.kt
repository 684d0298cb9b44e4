package com.renvavex.feature.payment.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import com.renvavex.feature.payment.ui.PaymentStatus

internal class OpenPaymentPageAction(
    private val status: PaymentStatus,
    private val context: Context,
) : Function0<Unit> {
    override fun invoke() {
        openPaymentPage()
    }

    fun openPaymentPage() {
        try {
            // The cast throws if status is not Pending, and a missing browser makes startActivity
            // throw; both end in the toast below.
            val checkoutUrl = (status as PaymentStatus.Pending).url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl))
            context.startActivity(intent)
        } catch (exception: Exception) {
            Toast.makeText(context, "No app found to open the payment page", Toast.LENGTH_LONG).show()
        }
    }
}
