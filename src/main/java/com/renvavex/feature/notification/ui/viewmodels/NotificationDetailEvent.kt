/*
 * Names the one action the detail view model handles: loading a notification by id.
 */
package com.renvavex.feature.notification.ui.viewmodels

sealed class NotificationDetailEvent {
    data class LoadDetails(val id: String) : NotificationDetailEvent()
}
