package com.renvavex.feature.notification.ui.screens

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import com.renvavex.core.domain.models.Notification
import com.renvavex.feature.notification.domain.models.AnalyzedNotificationDeal
import com.renvavex.feature.notification.ui.NotificationEvent
import com.renvavex.feature.notification.ui.NotificationViewModel
import com.renvavex.feature.notification.ui.components.NotificationItem

/**
 * One row a notification; a notification the screening ranked shows its deal badge above it.
 */
internal fun LazyListScope.notificationItems(
    notifications: List<Notification>,
    topAnalyzedDeals: Map<String, AnalyzedNotificationDeal>,
    onNotificationClick: (String) -> Unit,
    model: NotificationViewModel,
) {
    items(notifications, key = { it.id }) { notification ->
        Column {
            topAnalyzedDeals[notification.id]?.let { deal ->
                Text(
                    "${deal.badgeLabel} · ~${deal.profitPercentage.toInt()}%",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.tertiary
                )
            }
            NotificationItem(
                notification = notification,
                onItemClick = { onNotificationClick(notification.id) },
                onMarkAsReadClick = { model.onEvent(NotificationEvent.MarkAsRead(notification.id)) },
                onDeleteClick = { model.onEvent(NotificationEvent.DeleteNotification(notification.id)) }
            )
        }
    }
}
