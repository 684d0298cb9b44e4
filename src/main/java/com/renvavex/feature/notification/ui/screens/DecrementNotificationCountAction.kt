/*
 * Click handler for the count minus button that lowers an item's count by one, never below 1.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.core.domain.models.NotificationCartItem

/**
 * 数量"-"按钮点击动作（最小为 1）
 */
internal class DecrementNotificationCountAction(
    private val item: NotificationCartItem,
    private val onUpdateNotificationCount: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // At count 1 the tap is ignored; for example, 3 sends 2 and 1 sends nothing.
        if (item.notificationCount > 1) {
            onUpdateNotificationCount(item.notificationCount - 1)
        }
    }
}
