package com.renvavex.feature.notification.ui

internal object ProcessingPaymentReducer : (NotificationState) -> NotificationState {
    /**
     * The progress text is stored in errorMessage; checkoutStatus stays unchanged.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = true,
        errorMessage = "Processing payment...",
    )
}
