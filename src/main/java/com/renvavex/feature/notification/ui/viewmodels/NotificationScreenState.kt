/*
 * Lists three possible screen states: loading, success, or an error with its message.
 */
package com.renvavex.feature.notification.ui.viewmodels

sealed class NotificationScreenState {

    object Loading : NotificationScreenState()

    object Success : NotificationScreenState()

    data class Error(
        val message: String
    ) : NotificationScreenState()
}
