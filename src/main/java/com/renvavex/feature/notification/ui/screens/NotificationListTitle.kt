/*
 * Renders the screen title from the shared notification state, and recomposes when the unread
 * count changes.
 */
package com.renvavex.feature.notification.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.renvavex.feature.notification.ui.NotificationState

internal class NotificationListTitle(
    private val state: State<NotificationState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // For example, an unreadCount of 3 gives "Notifications (3)", while 0 or a negative count
        // gives plain "Notifications".
        Text("Notifications" + if (state.value.unreadCount > 0) " (${state.value.unreadCount})" else "")
    }

}
