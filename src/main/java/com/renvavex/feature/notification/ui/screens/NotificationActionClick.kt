/*
 * Binds one notification to an action callback as a no-argument function that forwards that
 * notification each time it is invoked.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.core.domain.models.Notification

internal class NotificationActionClick(
    private val onActionClick: (Notification) -> Unit,
    private val notification: Notification,
) : () -> Unit {
    override fun invoke() {
        onActionClick(notification)
    }
}
