/*
 * Events the payment screen dispatches: plan initialization with its amount, provider selection,
 * and a request to process payment.
 */
package com.renvavex.feature.subscription.ui.viewmodels

import com.renvavex.core.base.models.PaymentProvider

sealed class SubscriptionPaymentEvent {
    data class Initialize(val planId: String, val planName: String, val amount: Double) : SubscriptionPaymentEvent()
    data class SelectMethod(val method: PaymentProvider) : SubscriptionPaymentEvent()
    object ProcessPayment : SubscriptionPaymentEvent()
}
