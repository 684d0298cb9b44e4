/*
 * Stores the given purchase in notificationPurchase and replaces any earlier one;
 * ClearPurchaseUpdate sets it back to null.
 */
package com.renvavex.feature.notification.ui

import com.renvavex.core.domain.models.NotificationPurchase

class SetPurchaseUpdate(
    private val purchase: NotificationPurchase,
) : (NotificationState) -> NotificationState {
    override fun invoke(state: NotificationState): NotificationState = state.copy(notificationPurchase = purchase)
}
