/*
 * Both public methods go through notify, which first makes sure the channel exists, then builds an
 * auto-cancelling notification and posts it only when the user has notifications enabled. The
 * channel and the priority together decide how prominently the notification appears: the important
 * channel gets high importance on API 26 and up, and high priority is used below that.
 */
package com.renvavex.core.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.renvavex.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Posts local notifications on the app's channels. Without the notification permission nothing is
 * shown.
 */
class NotificationService @Inject constructor(
    @ApplicationContext private val context: Context
) {
    fun showNotification(title: String, message: String, notificationId: Int) {
        notify(CHANNEL_DEFAULT, NotificationCompat.PRIORITY_DEFAULT, title, message, notificationId)
    }

    fun showImportantNotification(title: String, message: String, notificationId: Int) {
        notify(CHANNEL_IMPORTANT, NotificationCompat.PRIORITY_HIGH, title, message, notificationId)
    }

    private fun notify(channelId: String, priority: Int, title: String, message: String, notificationId: Int) {
        // This runs on every post; creating a channel whose id already exists adds no second
        // channel and does not change the importance it was first given.
        createChannel(channelId)
        val notification = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(message)
            .setPriority(priority)
            .setAutoCancel(true)
            .build()
        val manager = NotificationManagerCompat.from(context)
        // When the user has turned notifications off, the post is dropped and the caller gets no
        // signal.
        if (manager.areNotificationsEnabled()) {
            try {
                // On API 33 and up, posting throws when the runtime permission is missing, and the
                // catch drops the post the same way.
                manager.notify(notificationId, notification)
            } catch (e: SecurityException) {
                // POST_NOTIFICATIONS not granted
            }
        }
    }

    private fun createChannel(channelId: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = if (channelId == CHANNEL_IMPORTANT) NotificationManager.IMPORTANCE_HIGH
            else NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, context.getString(R.string.channel_name), importance).apply {
                description = context.getString(R.string.channel_description)
            }
            context.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)
        }
    }

    companion object {
        const val CHANNEL_DEFAULT = "renvavex_default"
        const val CHANNEL_IMPORTANT = "renvavex_important"
    }
}
