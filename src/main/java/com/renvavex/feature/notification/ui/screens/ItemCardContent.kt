/*
 * Renders one cart entry of a lazy list by its index. It wires the card's remove, count and
 * consultation callbacks to view model events through the action classes.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.NotificationCartItem
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel

/** 列表项内容：按下标渲染购物车条目卡片 */
internal class ItemCardContent(
    private val items: List<NotificationCartItem>,
    private val viewModel: NotificationCartViewModel
) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // index must lie within items; an index out of range throws.
        val item = items[index]
        // Each action captures this item, so its callbacks send the id and fields the item had in
        // this composition.
        CartItemCard(
            item = item,
            onRemove = RemoveItemAction(viewModel, item),
            onUpdateNotificationCount = UpdateItemCountAction(viewModel, item),
            onToggleAiConsultation = UpdateAiConsultationAction(viewModel, item)
        )
    }
}
