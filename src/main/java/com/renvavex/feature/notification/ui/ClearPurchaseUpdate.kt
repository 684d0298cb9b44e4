/*
 * Copies the state with notificationPurchase set to null and leaves every other field as it was.
 */
package com.renvavex.feature.notification.ui

object ClearPurchaseUpdate : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(notificationPurchase = null)
}
