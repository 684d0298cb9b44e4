/*
 * Immutable payment-screen state: defaults are an empty plan, zero amount and CHAPA selected, with
 * transaction ID, payment URL and error null.
 */
package com.renvavex.feature.subscription.ui.viewmodels

import com.renvavex.core.base.models.PaymentProvider

data class SubscriptionPaymentState(
    val planId: String = "",
    val planName: String = "",
    val amount: Double = 0.0,
    val paymentMethod: PaymentProvider = PaymentProvider.CHAPA,
    val isLoading: Boolean = false,
    val isPaymentSuccess: Boolean = false,
    val transactionId: String? = null,
    val paymentUrl: String? = null,
    val error: String? = null
)
