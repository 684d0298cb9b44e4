package com.renvavex.core.utils

import android.content.Context
import com.renvavex.core.notifications.NotificationService

/**
 * Shows a local notification from code that holds only a Context.
 */
object NotificationHelper {
    fun showNotification(context: Context, title: String, body: String) {
        NotificationService(context).showNotification(title, body, System.currentTimeMillis().toInt())
    }
}
