/*
 * The list screen's actions: reload, mark one notification read by id, or mark every notification
 * read.
 */
package com.renvavex.feature.notification.ui.viewmodels

sealed class NotificationListEvent {
    object LoadNotifications : NotificationListEvent()
    data class MarkAsRead(val notificationId: String) : NotificationListEvent()
    object MarkAllAsRead : NotificationListEvent()
}
