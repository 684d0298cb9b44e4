/*
 * Shows notifications and configures notification builders through extension functions. Each show
 * call creates a new NotificationService from the receiving Context and passes it the title,
 * message and id. The builder extensions return the builder, so calls can be chained.
 */
package com.renvavex.core.extensions

import android.app.PendingIntent
import android.content.Context

import androidx.core.app.NotificationCompat

import com.renvavex.core.notifications.NotificationService

// Notification Extensions
fun Context.showNotification(title: String, message: String, notificationId: Int = System.currentTimeMillis().toInt()) {
    // The default id is the current epoch milliseconds narrowed with toInt(), which keeps only the
    // low 32 bits of the Long.
    NotificationService(this).showNotification(title, message, notificationId)
}

fun Context.showImportantNotification(title: String, message: String, notificationId: Int = System.currentTimeMillis().toInt()) {
    NotificationService(this).showImportantNotification(title, message, notificationId)
}

// Extension for notification builder
fun NotificationCompat.Builder.setAction(title: String, pendingIntent: PendingIntent): NotificationCompat.Builder {
    // The action is built without an icon, and the builder returned by addAction is passed back so
    // chaining continues.
    return this.addAction(
        NotificationCompat.Action.Builder(
            null, // No icon
            title,
            pendingIntent
        ).build()
    )
}

fun NotificationCompat.Builder.setLargeIcon(resourceId: Int): NotificationCompat.Builder {
    // The resource id is not applied; the builder is returned unchanged.
    return this
}
