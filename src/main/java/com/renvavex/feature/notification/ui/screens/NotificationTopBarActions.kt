/*
 * Fills the top bar's action row with three icon buttons, in call order: purchase notifications,
 * the AI consultation toggle, and mark-all-as-read. Taps go either to the caller's callback or to
 * small action objects that forward events to NotificationViewModel. The shared
 * State<NotificationState> drives both the AI icon's tint and whether the last button is enabled.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.notification.ui.NotificationState
import com.renvavex.feature.notification.ui.NotificationViewModel

internal class NotificationTopBarActions(
    private val onPurchaseNotificationClick: () -> Unit,
    private val viewModel: NotificationViewModel,
    private val state: State<NotificationState>
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(rowScope: RowScope) {
        IconButton(
            onClick = onPurchaseNotificationClick,
            content = ComposableSingletonsNotificationListScreenKt.lambda_2
        )
        // The toggle action and content lambda are created anew on each recomposition. The content
        // reads the state inside AiConsultationIconContent, so its tint stays current.
        IconButton(
            onClick = ToggleAiConsultationAction(viewModel),
            content = { AiConsultationIconContent(state).invoke() }
        )
        // Disabled when unreadCount is zero or below, so MarkAllAsRead can only be sent while
        // something is unread.
        IconButton(
            onClick = MarkAllAsReadAction(viewModel),
            enabled = state.value.unreadCount > 0,
            content = ComposableSingletonsNotificationListScreenKt.lambda_3
        )
    }

}
