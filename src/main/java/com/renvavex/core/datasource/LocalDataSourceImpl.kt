/*
 * Implements LocalDataSource by forwarding each call to one of four DAOs, one per record kind,
 * which the constructor receives through injection. The class keeps no cache or state of its own.
 * Most methods pass their arguments straight through and return the DAO result unchanged. The
 * exceptions reshape results: single-user flows are derived by filtering the full user list in
 * memory, and the active-subscription flow is turned into a one-time list.
 */
package com.renvavex.core.datasource

import com.renvavex.core.database.dao.AgreementDao
import com.renvavex.core.database.dao.NotificationDao
import com.renvavex.core.database.dao.SubscriptionDao
import com.renvavex.core.database.dao.UserDao
import com.renvavex.core.database.entities.AgreementEntity
import com.renvavex.core.database.entities.NotificationEntity
import com.renvavex.core.database.entities.SubscriptionEntity
import com.renvavex.core.database.entities.UserEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

/**
 * LocalDataSourceImpl implements LocalDataSource interface
 */
class LocalDataSourceImpl @Inject constructor(
    private val userDao: UserDao,
    private val notificationDao: NotificationDao,
    private val subscriptionDao: SubscriptionDao,
    private val agreementDao: AgreementDao
) : LocalDataSource {
    
    // User operations
    override suspend fun insertUser(user: UserEntity) {
        userDao.insertUser(user)
    }
    
    override suspend fun updateUser(user: UserEntity) {
        // Insert and update are separate DAO calls, and this layer adds no check for whether the
        // id already exists.
        userDao.updateUser(user)
    }
    
    override suspend fun deleteUser(userId: String) {
        // The user is deleted by id rather than by entity, so callers need only the key.
        userDao.deleteUser(userId)
    }
    
    override suspend fun clearAllUsers() {
        // No-op
    }
    
    /**
     * The current user is derived from the whole user list rather than a dedicated query, so each
     * list emission yields one mapped value.
     */
    override fun getCurrentUser(): Flow<UserEntity?> {
        val usersFlow = userDao.observeUsers()
        // This picks the first user with isCurrent set. An empty list or no flagged user yields
        // null, and if several are flagged, list order decides.
        return usersFlow.map { users ->
            users.firstOrNull { it.isCurrent }
        }
    }
    
    override suspend fun getUser(userId: String): UserEntity? {
        // This reads by id in one DAO call, while observeUser filters the streamed list instead.
        return userDao.getUserById(userId)
    }
    
    override fun observeUser(userId: String): Flow<UserEntity?> {
        val usersFlow = userDao.observeUsers()
        // For example, an emitted list of users a and b with userId b emits b, and a later list
        // without b emits null.
        return usersFlow.map { users ->
            users.firstOrNull { it.id == userId }
        }
    }
    
    override fun observeUsers(): Flow<List<UserEntity>> {
        // This same DAO stream also feeds getCurrentUser and observeUser.
        return userDao.observeUsers()
    }
    
    // Notification operations
    override suspend fun insertNotification(notification: NotificationEntity) {
        notificationDao.insertNotification(notification)
    }
    
    override suspend fun insertAllNotifications(notifications: List<NotificationEntity>) {
        // The whole list goes to the DAO's insertNotifications in one call rather than being split
        // into single inserts.
        notificationDao.insertNotifications(notifications)
    }
    
    override fun getNotificationsByUser(userId: String): Flow<List<NotificationEntity>> {
        return notificationDao.getNotificationsByUser(userId)
    }
    
    override suspend fun markAsRead(notificationId: String) {
        notificationDao.markAsRead(notificationId)
    }
    
    override suspend fun getUnreadNotificationCount(userId: String): Int {
        return notificationDao.getUnreadNotificationCount(userId)
    }
    
    // Subscription operations
    override suspend fun insertSubscription(subscription: SubscriptionEntity) {
        subscriptionDao.insertSubscription(subscription)
    }
    
    override fun getSubscriptionsByUser(userId: String): Flow<List<SubscriptionEntity>> {
        // The name differs at the DAO, which calls this getUserSubscriptions.
        return subscriptionDao.getUserSubscriptions(userId)
    }
    
    override suspend fun deleteSubscription(subscriptionId: String) {
        subscriptionDao.deleteSubscription(subscriptionId)
    }
    
    override suspend fun getActiveSubscriptions(userId: String): List<SubscriptionEntity> {
        val flow = subscriptionDao.getActiveSubscriptions(userId)
        // first suspends until the flow emits once and then stops collecting, giving a snapshot
        // that later changes won't update. If the flow completes without emitting, it throws
        // NoSuchElementException.
        return flow.first()
    }
    
    override suspend fun getSubscriptionById(subscriptionId: String): SubscriptionEntity? {
        return subscriptionDao.getSubscriptionById(subscriptionId)
    }
    
    override suspend fun updateSubscriptionStatus(subscriptionId: String, status: String) {
        subscriptionDao.updateSubscriptionStatus(subscriptionId, status)
    }
    
    override suspend fun getActiveSubscriptionCount(userId: String): Int {
        // Counting is left to the DAO instead of taking the size of getActiveSubscriptions.
        return subscriptionDao.getActiveSubscriptionCount(userId)
    }
    
    override suspend fun decrementNotificationCount(subscriptionId: String, count: Int) {
        // No range check on count happens here, so zero or negative values reach the DAO as given,
        // and resetNotificationCount behaves the same way.
        subscriptionDao.decrementNotificationCount(subscriptionId, count)
    }
    
    override suspend fun resetNotificationCount(subscriptionId: String, count: Int) {
        subscriptionDao.resetNotificationCount(subscriptionId, count)
    }
    
    // Agreement operations
    override suspend fun insertAgreement(agreement: AgreementEntity) {
        agreementDao.insertAgreement(agreement)
    }
    
    override fun getAgreementsByUser(userId: String): Flow<List<AgreementEntity>> {
        return agreementDao.getAgreementsByUser(userId)
    }
    
    override suspend fun updateAcceptance(agreementId: String, isAccepted: Boolean) {
        // The flag is passed as given, so this one method sets acceptance to either true or false.
        agreementDao.updateAcceptance(agreementId, isAccepted)
    }
    
    override suspend fun getAgreementById(agreementId: String): AgreementEntity? {
        return agreementDao.getAgreementById(agreementId)
    }
    
    // Clear operations
    override suspend fun clearExpiredData() {
        // No-op
    }
}
