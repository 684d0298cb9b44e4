/*
 * Closed set of payment actions: because the class is sealed, a `when` over PaymentEvent can cover
 * every case without an else branch.
 */
package com.renvavex.feature.payment.ui

sealed class PaymentEvent {
    /**
     * The only event carrying data; the method is a free-form string.
     */
    data class UpdatePaymentMethod(val method: String) : PaymentEvent()
    object ProcessSubscription : PaymentEvent()
    object ProcessBoostPayment : PaymentEvent()
    object ProcessNotificationFee : PaymentEvent()
    object ProcessPromotionFee : PaymentEvent()
    object ProcessEscrow : PaymentEvent()
    object ProcessPriceInfo : PaymentEvent()
    object CheckPaymentStatus : PaymentEvent()
    object ResetState : PaymentEvent()
    object Retry : PaymentEvent()
    object CancelPayment : PaymentEvent()
}
