/*
 * Stops loading, resets checkout to IDLE and shows the throwable's message, or fixed fallback text
 * when that message is null.
 */
package com.renvavex.feature.notification.ui

internal class CheckoutErrorReducer(
    private val e: Throwable,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = false,
        checkoutStatus = CheckoutStatus.IDLE,
        error = e.message ?: "Transaction setup failed.",
    )
}
