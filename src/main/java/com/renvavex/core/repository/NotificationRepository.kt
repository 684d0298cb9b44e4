/*
 * Defines notification storage per user: lists are observed as flows, while creation, marking,
 * deletion and counts are suspend calls, and syncing returns a Result to check.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Notification
import kotlinx.coroutines.flow.Flow

interface NotificationRepository {
    suspend fun createNotification(notification: Notification)
    suspend fun createNotifications(notifications: List<Notification>)
    fun getUserNotifications(userId: String): Flow<List<Notification>>
    fun getUnreadNotifications(userId: String): Flow<List<Notification>>
    /**
     * Returns one count when called, so later changes need a new call.
     */
    suspend fun getUnreadNotificationCount(userId: String): Int
    suspend fun markAsRead(notificationId: String)
    suspend fun markAllAsRead(userId: String)
    suspend fun deleteNotification(notificationId: String)
    suspend fun getNotificationCountByPurchase(purchaseId: String): Int
    suspend fun syncNotifications(userId: String): Result<Unit>
}
