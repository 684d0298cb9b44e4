/*
 * Advances checkoutStatus to CONTACTING_BANK and leaves isLoading, error and every other field as
 * they were.
 */
package com.renvavex.feature.notification.ui

internal object ContactingBankReducer : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        checkoutStatus = CheckoutStatus.CONTACTING_BANK,
    )
}
