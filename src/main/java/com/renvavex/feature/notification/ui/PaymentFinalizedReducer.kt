package com.renvavex.feature.notification.ui

internal object PaymentFinalizedReducer : (NotificationState) -> NotificationState {
    /**
     * Checkout returns to IDLE, and the confirmation text is carried in error.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = false,
        checkoutStatus = CheckoutStatus.IDLE,
        error = "Payment automatically finalized.",
    )
}
