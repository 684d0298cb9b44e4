/*
 * Starts checkout by turning loading on, clearing any earlier error and setting checkoutStatus to
 * DRAFTING_AGREEMENT.
 */
package com.renvavex.feature.notification.ui

internal object DraftingAgreementReducer : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(
        isLoading = true,
        error = null,
        checkoutStatus = CheckoutStatus.DRAFTING_AGREEMENT,
    )
}
