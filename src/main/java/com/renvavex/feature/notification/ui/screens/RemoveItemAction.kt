/*
 * Click handler that asks the view model to remove one cart item, named by its id.
 */
package com.renvavex.feature.notification.ui.screens

import com.renvavex.core.domain.models.NotificationCartItem
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartEvent
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel

/**
 * 删除按钮点击动作
 */
internal class RemoveItemAction(
    private val viewModel: NotificationCartViewModel,
    private val item: NotificationCartItem
) : () -> Unit {
    override fun invoke() {
        // Only the id is sent, and the view model does the removal itself; nothing is removed
        // here.
        viewModel.onEvent(NotificationCartEvent.RemoveItem(item.id))
    }
}
