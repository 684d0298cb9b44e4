package com.renvavex.feature.notification.ui

internal object ProcessingPaymentReducer : (NotificationState) -> NotificationState {
    /**
     * The progress text is stored in error; checkoutStatus stays unchanged.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = true,
        error = "Processing payment...",
    )
}
