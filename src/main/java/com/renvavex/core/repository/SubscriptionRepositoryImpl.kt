package com.renvavex.core.repository

import com.renvavex.core.database.dao.SubscriptionDao
import com.renvavex.core.domain.models.Subscription
import com.renvavex.core.mapping.SubscriptionMapper
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Subscription repository implementation */
class SubscriptionRepositoryImpl @Inject constructor(
    private val subscriptionDao: SubscriptionDao,
    private val subscriptionMapper: SubscriptionMapper
) : SubscriptionRepository {
    
    override fun getUserSubscriptions(userId: String): Flow<List<Subscription>> {
        // The outer map transforms each emission of the Flow and the inner map converts each
        // entity in that list, so an empty result is emitted as an empty list.
        return subscriptionDao.getUserSubscriptions(userId).map { entities ->
            entities.map { entity -> subscriptionMapper.toDomain(entity) }
        }
    }
    
    override fun getActiveSubscriptions(userId: String): Flow<List<Subscription>> {
        return subscriptionDao.getActiveSubscriptions(userId).map { entities ->
            entities.map { entity -> subscriptionMapper.toDomain(entity) }
        }
    }
    
    override fun getActiveNotificationSubscription(userId: String): Flow<Subscription?> {
        return subscriptionDao.getActiveNotificationSubscription(userId).map { entity ->
            entity?.let { subscriptionMapper.toDomain(it) }
        }
    }
    
    override suspend fun createSubscription(subscription: Subscription) {
        // The mapper builds the whole row from the domain object, so every stored field comes from
        // the caller's Subscription.
        subscriptionDao.insertSubscription(subscriptionMapper.toEntity(subscription))
    }
    
    override suspend fun updateSubscription(subscription: Subscription) {
        subscriptionDao.updateSubscription(subscriptionMapper.toEntity(subscription))
    }
    
    override suspend fun decrementNotificationCount(subscriptionId: String, count: Int) {
        // No bounds check on count happens here; the DAO receives the value unchanged and does the
        // arithmetic.
        subscriptionDao.decrementNotificationCount(subscriptionId, count = count)
    }
    
    override suspend fun updateSubscriptionStatus(subscriptionId: String, status: String) {
        // The status string is forwarded as given, with no check against known status values.
        subscriptionDao.updateSubscriptionStatus(subscriptionId, status)
    }
    
    override suspend fun resetNotificationCount(subscriptionId: String, count: Int) {
        subscriptionDao.resetNotificationCount(subscriptionId, count)
    }
    
    override suspend fun deleteSubscription(subscriptionId: String) {
        subscriptionDao.deleteSubscription(subscriptionId)
    }
    
    override fun getSupplierSubscriptionsByProduct(productType: String): Flow<List<Subscription>> {
        // Uses the same two-level mapping as getUserSubscriptions, but filters by product type
        // instead of by user.
        return subscriptionDao.getSupplierSubscriptionsByProduct(productType).map { entities ->
            entities.map { entity -> subscriptionMapper.toDomain(entity) }
        }
    }
    
    override fun getActiveSubscriptionsByCategory(category: String): Flow<List<Subscription>> {
        return subscriptionDao.getActiveSubscriptionsByCategory(category).map { entities ->
            entities.map { entity -> subscriptionMapper.toDomain(entity) }
        }
    }
    
    override fun getUserSubscriptionCategories(userId: String): Flow<List<String>> {
        // Category names are plain strings, so the DAO's Flow is returned without mapping.
        return subscriptionDao.getUserSubscriptionCategories(userId)
    }
    
    override suspend fun addCategoryToSubscription(userId: String, category: String) {
        // Create a new category notification subscription for the user
        val now = java.util.Date()
        // Each call makes a fresh random id, so adding the same category twice stores two rows.
        // The budget starts at 100 remaining of 100, with 0 used. The end date adds 30 × 24 × 60 ×
        // 60 × 1000 = 2,592,000,000 ms, which exceeds Int's maximum, so the 30L literal keeps the
        // product in Long.
        val subscriptionEntity = com.renvavex.core.database.entities.SubscriptionEntity(
            id = java.util.UUID.randomUUID().toString(),
            userId = userId,
            userType = "UNKNOWN",
            subscriptionType = "CATEGORY_NOTIFICATION",
            planType = "STANDARD",
            status = "ACTIVE",
            startDate = now,
            endDate = java.util.Date(now.time + (30L * 24 * 60 * 60 * 1000)), // 30 days from now
            isAutoRenew = false,
            notificationCount = 0,
            maxNotifications = 100,
            remainingNotifications = 100,
            notificationFee = 20.0,
            totalPaid = 0.0,
            purpose = "PERSONAL_CONSUMPTION",
            productType = "Product",
            productCategory = category,
            quantity = null,
            priceMin = null,
            priceMax = null,
            deliveryMethod = null,
            deliveryPlace = null,
            deliveryTime = null,
            paymentMethod = null,
            paymentTerm = null,
            location = null,
            dateFrom = null,
            dateTo = null,
            requiresBankLoan = false,
            allowsAgreementSharing = false,
            maxNotificationPerDay = 10,
            isActive = false
        )
        subscriptionDao.insertSubscription(subscriptionEntity)
    }
    
    /**
     * Returns without calling the DAO, so rows created by addCategoryToSubscription remain stored.
     */
    override suspend fun removeCategoryFromSubscription(userId: String, category: String) {
        // No-op
    }
    
    override suspend fun syncUserSubscriptions(userId: String): Result<Unit> {
        // Always returns success without reading or writing anything.
        return Result.success(Unit)
    }
    
    /**
     * A user with no rows yields false, and the result re-emits whenever the user's list emits.
     */
    override fun hasUserUsedFreeTrial(userId: String): Flow<Boolean> {
        // A trial is stored with planType FREE_TRIAL (its type column holds the notification kind),
        // so any such row of the user, ended or not, means the one trial is used.
        return subscriptionDao.getUserSubscriptions(userId).map { rows ->
            rows.any { it.planType == "FREE_TRIAL" }
        }
    }
}
