/*
 * Chooses between NotificationService's normal and high-priority post from the important flag, and
 * gives each message a fresh id.
 */
package com.renvavex.core.notifications

import android.content.Context
import com.renvavex.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Turns a received push message into a local notification. A missing title or body takes the
 * default text.
 */
class NotificationHandler @Inject constructor(
    private val notificationService: NotificationService,
    @ApplicationContext private val context: Context
) {
    fun handleMessage(title: String?, message: String?, important: Boolean = false) {
        val shownTitle = title ?: context.getString(R.string.notification_default_title)
        val shownMessage = message ?: context.getString(R.string.notification_default_message)
        // The clock's millis are cut to 32 bits, so the id may be negative; two messages in the
        // same millisecond share an id and the second replaces the first.
        val id = System.currentTimeMillis().toInt()
        if (important) {
            notificationService.showImportantNotification(shownTitle, shownMessage, id)
        } else {
            notificationService.showNotification(shownTitle, shownMessage, id)
        }
    }
}
