/*
 * Stops loading, resets checkout to IDLE and shows the failure message; the result must be a
 * PaymentResult.Failure, or invoke throws ClassCastException.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.PaymentResult

internal class PaymentFailedReducer(
    private val paymentResult: PaymentResult,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = false,
        checkoutStatus = CheckoutStatus.IDLE,
        error = (paymentResult as PaymentResult.Failure).message,
    )
}
