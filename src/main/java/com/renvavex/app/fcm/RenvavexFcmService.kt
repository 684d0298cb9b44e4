package com.renvavex.app.fcm

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.renvavex.core.notifications.NotificationHandler
import com.renvavex.core.notifications.NotificationService
import com.renvavex.core.repository.UserRepository
import com.renvavex.core.sync.SyncManager
import com.renvavex.core.utils.UserSession
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Receives push messages: a new device token is stored for the signed-in user, and a message is
 * shown as a local notification, after which the app syncs with the backend.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
class RenvavexFcmService : Hilt_RenvavexFcmService() {

    @Inject
    lateinit var userRepository: UserRepository

    @Inject
    lateinit var syncManager: SyncManager

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Without a signed-in user there is nobody to store the token for.
        val userId = UserSession.userId ?: return
        serviceScope.launch {
            userRepository.updateFcmToken(userId, token)
        }
    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)
        val title = message.notification?.title ?: message.data["title"]
        val body = message.notification?.body ?: message.data["message"] ?: message.data["body"]
        NotificationHandler(NotificationService(applicationContext), applicationContext)
            .handleMessage(title, body, important = message.priority == RemoteMessage.PRIORITY_HIGH)
        serviceScope.launch {
            syncManager.triggerSync()
        }
    }

    override fun onDestroy() {
        serviceScope.cancel()
        super.onDestroy()
    }
}
