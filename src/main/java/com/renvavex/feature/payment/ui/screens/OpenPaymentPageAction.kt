package com.renvavex.feature.payment.ui.screens

import android.content.Context
import android.content.Intent
import android.net.Uri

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
            // throw; both are swallowed, so the tap does nothing.
            val checkoutUrl = (status as PaymentStatus.Pending).url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(checkoutUrl))
            context.startActivity(intent)
        } catch (exception: Exception) {
            // Failures to open the payment page are ignored.
        }
    }
}
