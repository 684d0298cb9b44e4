/*
 * Inbox screen actions: reload the list, or mark one notification read.
 */
package com.renvavex.feature.buyer_workflow.ui

sealed interface BuyerNotificationInboxEvent {
    object Refresh : BuyerNotificationInboxEvent
    data class MarkAsRead(val notificationId: String) : BuyerNotificationInboxEvent
}
