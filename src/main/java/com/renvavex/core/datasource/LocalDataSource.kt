/*
 * Declares the local storage contract for four record kinds: users, notifications, subscriptions
 * and agreements. Methods returning Flow are plain functions whose results are collected over
 * time. Suspend methods must be called from a coroutine and perform a single write or a one-shot
 * read. Per-user queries are keyed by a user id string, and single-record operations take the
 * record's own id.
 */
package com.renvavex.core.datasource

import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.database.entities.NotificationEntity
import com.renvavex.core.database.entities.SubscriptionEntity
import com.renvavex.core.database.entities.UserEntity
import kotlinx.coroutines.flow.Flow

/**
 * LocalDataSource interface for local data operations
 */
interface LocalDataSource{
    // User operations
    suspend fun insertUser(user: UserEntity)
    suspend fun updateUser(user: UserEntity)
    suspend fun deleteUser(userId: String)
    suspend fun clearAllUsers()
    /**
     * The element type is nullable, so collectors must handle an emission with no current user.
     */
    fun getCurrentUser(): Flow<UserEntity?>
    /**
     * This is the one-shot counterpart of observeUser, returning null when no user has this id.
     */
    suspend fun getUser(userId: String): UserEntity?
    fun observeUser(userId: String): Flow<UserEntity?>
    fun observeUsers(): Flow<List<UserEntity>>
    
    // Notification operations
    suspend fun insertNotification(notification: NotificationEntity)
    suspend fun insertAllNotifications(notifications: List<NotificationEntity>)
    fun getNotificationsByUser(userId: String): Flow<List<NotificationEntity>>
    suspend fun markAsRead(notificationId: String)
    /**
     * The count comes back as a single value rather than a stream, so callers must ask again to
     * see later changes.
     */
    suspend fun getUnreadNotificationCount(userId: String): Int
    
    // Subscription operations
    suspend fun insertSubscription(subscription: SubscriptionEntity)
    fun getSubscriptionsByUser(userId: String): Flow<List<SubscriptionEntity>>
    suspend fun deleteSubscription(subscriptionId: String)
    /**
     * This returns a plain List snapshot, unlike getSubscriptionsByUser, which returns a Flow.
     */
    suspend fun getActiveSubscriptions(userId: String): List<SubscriptionEntity>
    suspend fun getSubscriptionById(subscriptionId: String): SubscriptionEntity?
    suspend fun updateSubscriptionStatus(subscriptionId: String, status: String)
    suspend fun getActiveSubscriptionCount(userId: String): Int
    /**
     * Both count methods take a subscription id plus an amount and return nothing, so callers
     * learn the new value only by reading the subscription again.
     */
    suspend fun decrementNotificationCount(subscriptionId: String, count: Int)
    suspend fun resetNotificationCount(subscriptionId: String, count: Int)
    
    // Agreement operations
    suspend fun insertAgreement(agreement: AgreementEntity)
    fun getAgreementsByUser(userId: String): Flow<List<AgreementEntity>>
    /**
     * This sets one agreement's accepted flag by id without needing the whole entity.
     */
    suspend fun updateAcceptance(agreementId: String, isAccepted: Boolean)
    suspend fun getAgreementById(agreementId: String): AgreementEntity?
    
    // Clear operations
    suspend fun clearExpiredData()
    
}
