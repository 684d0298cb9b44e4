/*
 * Stores per-user notifications and exposes them as flows, one-time lists, single rows and unread
 * counts, with every list ordered newest timestamp first. Reads that filter on isRead = 0 see the
 * changes made by markAsRead and markAllAsRead, and the flow readers emit again after each write.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.NotificationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationDao {

    /**
     * A row that conflicts with a stored one overwrites it rather than being added beside it.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotification(notification: NotificationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertNotifications(notifications: List<NotificationEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllNotifications(notifications: List<NotificationEntity>)

    @Update
    suspend fun updateNotification(notification: NotificationEntity)

    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY timestamp DESC")
    fun getUserNotifications(userId: String): Flow<List<NotificationEntity>>

    /**
     * Runs the same query as getUserNotifications and getNotificationsByUser.
     */
    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY timestamp DESC")
    fun getUserNotificationsFlow(userId: String): Flow<List<NotificationEntity>>

    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY timestamp DESC")
    fun getNotificationsByUser(userId: String): Flow<List<NotificationEntity>>

    /**
     * A one-time snapshot of the same rows, for code that cannot collect a flow.
     */
    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY timestamp DESC")
    suspend fun getNotificationsByUserList(userId: String): List<NotificationEntity>

    /**
     * Returns the newest notification, or null when the user has none.
     */
    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY timestamp DESC LIMIT 1")
    suspend fun getLastNotification(userId: String): NotificationEntity?

    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY timestamp DESC")
    suspend fun getUserNotificationsList(userId: String): List<NotificationEntity>

    @Query("SELECT * FROM notifications WHERE userId = :userId AND isRead = 0 ORDER BY timestamp DESC")
    fun getUnreadNotifications(userId: String): Flow<List<NotificationEntity>>

    @Query("UPDATE notifications SET isRead = 1 WHERE notificationId = :notificationId")
    suspend fun markAsRead(notificationId: String)

    @Query("UPDATE notifications SET isRead = 1 WHERE userId = :userId")
    suspend fun markAllAsRead(userId: String)

    @Query("DELETE FROM notifications WHERE notificationId = :notificationId")
    suspend fun deleteNotification(notificationId: String)

    /**
     * Reads rather than writes: it returns the user's newest notification, like
     * getLastNotification, and changes no isRead flag.
     */
    @Query("SELECT * FROM notifications WHERE userId = :userId ORDER BY timestamp DESC LIMIT 1")
    suspend fun getMarkAllAsRead(userId: String): NotificationEntity?

    @Query("SELECT COUNT(*) FROM notifications WHERE userId = :userId AND isRead = 0")
    suspend fun getUnreadCount(userId: String): Int

    /**
     * Returns the same count as getUnreadCount; the count is zero when all are read or none exist.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE userId = :userId AND isRead = 0")
    suspend fun getUnreadNotificationCount(userId: String): Int

    /**
     * Counts only unread notifications tied to the purchase, across all users.
     */
    @Query("SELECT COUNT(*) FROM notifications WHERE purchaseId = :purchaseId AND isRead = 0")
    suspend fun getNotificationCountByPurchase(purchaseId: String): Int

    /**
     * Returns null when no row has the id.
     */
    @Query("SELECT * FROM notifications WHERE notificationId = :notificationId")
    suspend fun getNotification(notificationId: String): NotificationEntity?

    @Query("SELECT * FROM notifications WHERE notificationId = :notificationId")
    suspend fun getNotificationById(notificationId: String): NotificationEntity?

    @Query("SELECT * FROM notifications WHERE notificationId = :notificationId")
    fun getNotificationFlow(notificationId: String): Flow<NotificationEntity?>

    /**
     * Deletes every notification of the user, read or unread.
     */
    @Query("DELETE FROM notifications WHERE userId = :userId")
    suspend fun clearUserNotifications(userId: String)
}
