/*
 * Click handler for the count plus button that raises an item's count by one, capped at 200.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.core.domain.models.NotificationCartItem

/**
 * 数量"+"按钮点击动作（最大为 200）
 */
internal class IncrementNotificationCountAction(
    private val item: NotificationCartItem,
    private val onUpdateNotificationCount: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        // At 200 the tap is ignored; for example, 199 sends 200 and 200 sends nothing.
        if (item.notificationCount < 200) {
            onUpdateNotificationCount(item.notificationCount + 1)
        }
    }
}
