/*
 * Declares the subscription data contract used by callers that need subscriptions per user,
 * category or product type. Non-suspending methods return Flows that stream lists, single results
 * or flags. Suspend methods create, change, count down, delete or sync subscriptions.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Subscription
import kotlinx.coroutines.flow.Flow

interface SubscriptionRepository {
    fun getUserSubscriptions(userId: String): Flow<List<Subscription>>
    fun getActiveSubscriptions(userId: String): Flow<List<Subscription>>
    /**
     * Emits null when the user has no active notification subscription.
     */
    fun getActiveNotificationSubscription(userId: String): Flow<Subscription?>
    suspend fun createSubscription(subscription: Subscription)
    suspend fun updateSubscription(subscription: Subscription)
    /**
     * The status is a plain String, so the type does not limit which values are accepted.
     */
    suspend fun updateSubscriptionStatus(subscriptionId: String, status: String)
    /**
     * This method and the next take both a subscription id and an explicit Int count. How the
     * count is applied is left to the implementation.
     */
    suspend fun resetNotificationCount(subscriptionId: String, count: Int)
    suspend fun decrementNotificationCount(subscriptionId: String, count: Int)
    suspend fun deleteSubscription(subscriptionId: String)
    /**
     * Returned as a Flow, so callers see the answer change as trial data changes.
     */
    fun hasUserUsedFreeTrial(userId: String): Flow<Boolean>
    fun getUserSubscriptionCategories(userId: String): Flow<List<String>>
    /**
     * Reports failure as a Result value rather than through the signature's return type, so
     * callers check isSuccess or isFailure.
     */
    suspend fun syncUserSubscriptions(userId: String): Result<Unit>
    /**
     * These two methods are keyed by user, not by subscription id.
     */
    suspend fun addCategoryToSubscription(userId: String, category: String)
    suspend fun removeCategoryFromSubscription(userId: String, category: String)
    fun getSupplierSubscriptionsByProduct(productType: String): Flow<List<Subscription>>
    fun getActiveSubscriptionsByCategory(category: String): Flow<List<Subscription>>
}
