/*
 * Keeps a local notification store as the source that screens read, and pushes read marks to the
 * backend. Reads come from NotificationDao as Flows whose entity lists are converted to domain
 * Notifications. Writes go to the DAO first, and read marks are then sent to ApiService with any
 * failures dropped. syncNotifications pulls a user's notifications from ApiService, converts each
 * one with the private toEntity below, inserts them and returns the outcome as a Result instead of
 * throwing.
 */
package com.renvavex.core.repository

import com.renvavex.core.NotificationResponse
import com.renvavex.core.database.dao.NotificationDao
import com.renvavex.core.database.entities.NotificationEntity
import com.renvavex.core.domain.models.Notification
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import com.renvavex.core.network.api.ApiService
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

class NotificationRepositoryImpl @Inject constructor(
    private val notificationDao: NotificationDao,
    private val apiService: ApiService
) : NotificationRepository {

    /**
     * Every list the DAO emits is converted element by element, so the returned Flow emits exactly
     * when the DAO Flow does.
     */
    override fun getUserNotifications(userId: String): Flow<List<Notification>> {
        return notificationDao.getUserNotifications(userId).map { notifications ->
            notifications.map { it.toDomain() }
        }
    }

    override fun getUnreadNotifications(userId: String): Flow<List<Notification>> {
        return notificationDao.getUnreadNotifications(userId).map { notifications ->
            notifications.map { it.toDomain() }
        }
    }

    override suspend fun getUnreadNotificationCount(userId: String): Int {
        return notificationDao.getUnreadNotificationCount(userId)
    }

    override suspend fun createNotification(notification: Notification) {
        // toEntity here is the mapping extension on Notification, not the private
        // NotificationResponse one at the end of the class.
        notificationDao.insertNotification(notification.toEntity())
    }

    override suspend fun createNotifications(notifications: List<Notification>) {
        notificationDao.insertNotifications(notifications.map { it.toEntity() })
    }

    // The backend is told too (failures ignored), so the next sync doesn't bring the unread state back.
    override suspend fun markAsRead(notificationId: String) {
        notificationDao.markAsRead(notificationId)
        runCatching { apiService.markNotificationAsRead(notificationId) }
    }

    override suspend fun markAllAsRead(userId: String) {
        // The unread list must be captured before the local update, because afterwards this query
        // would return nothing to report to the backend; first() takes only the current list
        // instead of collecting forever.
        val unread = notificationDao.getUnreadNotifications(userId).first()
        notificationDao.markAllAsRead(userId)
        // Each notification gets its own API call, wrapped separately, so one failure does not
        // stop the rest and none reaches the caller.
        unread.forEach { runCatching { apiService.markNotificationAsRead(it.id) } }
    }

    override suspend fun deleteNotification(notificationId: String) {
        notificationDao.deleteNotification(notificationId)
    }

    override suspend fun syncNotifications(userId: String): Result<Unit> {
        return try {
            val response = apiService.getNotifications(userId)
            if (response.isSuccessful) {
                // A successful response with a null body still counts as success, with nothing
                // inserted.
                response.body()?.let { notifications ->
                    val entities = notifications.map { it.toEntity() }
                    notificationDao.insertNotifications(entities)
                }
                Result.success(Unit)
            } else {
                // Any non-2xx reply becomes a failure and nothing is written locally; for example,
                // status 404 gives the message "API error: 404".
                Result.failure(Exception("API error: ${response.code()}"))
            }
        } catch (e: Exception) {
            // Network and conversion exceptions come back as a failed Result instead of being
            // thrown.
            Result.failure(e)
        }
    }

    override suspend fun getNotificationCountByPurchase(purchaseId: String): Int {
        return notificationDao.getNotificationCountByPurchase(purchaseId)
    }

    /**
     * Converts server rows for storage. createdAt is stored as its millisecond value, and updatedAt
     * is stamped with the device clock at conversion time.
     */
    private fun NotificationResponse.toEntity(): NotificationEntity {
        return NotificationEntity(
            id = id,
            userId = userId,
            title = title,
            message = message,
            type = type,
            isRead = isRead,
            createdAt = createdAt.time,
            updatedAt = System.currentTimeMillis(),
            relatedType = relatedEntityType,
            relatedId = relatedEntityId,
            notificationPurchaseId = notificationPurchaseId
        )
    }
}
