package com.renvavex.feature.notification.ui

internal object SigningReducer : (NotificationState) -> NotificationState {
    /**
     * Only advances checkoutStatus; isLoading and error keep their current values.
     */
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        checkoutStatus = CheckoutStatus.SIGNING,
    )
}
