/*
 * Supplies the clear-cart button for a row of top bar actions. It appears only when a cart exists
 * and has items. A tap sends ClearCart to the view model, which does the clearing.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.renvavex.core.domain.models.NotificationCart
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartEvent
import com.renvavex.feature.notification.ui.viewmodels.NotificationCartViewModel

/**
 * 顶部应用栏操作按钮组件
 */
internal class CartTopAppBarActions(
    private val cart: NotificationCart?,
    private val viewModel: NotificationCartViewModel,
) {
    /**
     * Being a RowScope extension, it can only be called inside a Row-like slot; it emits nothing
     * when the cart is null or empty.
     */
    @Composable
    fun RowScope.Content() {
        // The null check lets cart smart-cast for isNotEmpty, which works because cart is a
        // private val.
        if (cart != null && cart.isNotEmpty()) {
            // There is no confirmation step: one tap dispatches ClearCart at once.
            IconButton(
                onClick = {
                    viewModel.onEvent(NotificationCartEvent.ClearCart)
                }
            ) {
                Icon(
                    Icons.Default.Clear,
                    contentDescription = "清空购物车",
                    tint = MaterialTheme.colorScheme.onPrimaryContainer
                )
            }
        }
    }
}
