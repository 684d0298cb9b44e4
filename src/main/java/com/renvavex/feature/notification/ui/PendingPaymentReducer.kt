/*
 * Stops loading, moves checkout to PENDING_PAYMENT and stores the payment URL, leaving error as it
 * was; the result must be a PaymentResult.Pending, or invoke throws ClassCastException.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.PaymentResult

internal class PendingPaymentReducer(
    private val paymentResult: PaymentResult,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = false,
        checkoutStatus = CheckoutStatus.PENDING_PAYMENT,
        checkoutPaymentUrl = (paymentResult as PaymentResult.Pending).paymentUrl,
    )
}
