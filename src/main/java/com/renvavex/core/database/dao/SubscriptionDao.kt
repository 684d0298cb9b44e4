/*
 * Room access to subscriptions. Most reads treat a row as live when endDate is later than SQLite's
 * CURRENT_TIMESTAMP, which is UTC text in 'YYYY-MM-DD HH:MM:SS' form, so the check is a text
 * comparison. Some reads also accept a null endDate, and some also require status 'active'. Status
 * is free text set by updateSubscriptionStatus, unsubscribe and expireOldSubscriptions.
 * notificationsSent is lowered by decrementNotificationCount and set outright by
 * resetNotificationCount.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import com.renvavex.core.database.entities.SqliteDateTimeConverter
import com.renvavex.core.database.entities.SubscriptionEntity
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface SubscriptionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubscription(subscription: SubscriptionEntity)

    /**
     * A null endDate counts as open-ended. Status is not checked, so an unsubscribed row with a
     * future endDate is still returned.
     */
    @Query(
        "SELECT * FROM subscriptions " +
                "WHERE userId = :userId " +
                "AND (endDate > CURRENT_TIMESTAMP OR endDate IS NULL) " +
                "ORDER BY createdAt DESC"
    )
    fun getActiveSubscriptions(userId: String): Flow<List<SubscriptionEntity>>

    /**
     * Every subscription for the user, live or not, in no set order.
     */
    @Query("SELECT * FROM subscriptions WHERE userId = :userId")
    fun getUserSubscriptions(userId: String): Flow<List<SubscriptionEntity>>

    /**
     * Writes any status text without checking it.
     */
    @Query("UPDATE subscriptions SET status = :status WHERE id = :subscriptionId")
    suspend fun updateSubscriptionStatus(subscriptionId: String, status: String)

    @Update
    suspend fun updateSubscription(subscription: SubscriptionEntity)

    /**
     * Returns null for an unknown id.
     */
    @Query("SELECT * FROM subscriptions WHERE id = :subscriptionId")
    suspend fun getSubscriptionById(subscriptionId: String): SubscriptionEntity?

    @Query("UPDATE subscriptions SET status = 'unsubscribed' WHERE id = :subscriptionId")
    suspend fun unsubscribe(subscriptionId: String)

    @Query("DELETE FROM subscriptions WHERE id = :subscriptionId")
    suspend fun deleteSubscription(subscriptionId: String)

    /**
     * Stricter than getActiveSubscriptions: the row must also have status 'active'.
     */
    @Query("SELECT COUNT(*) FROM subscriptions WHERE userId = :userId AND (endDate > CURRENT_TIMESTAMP OR endDate IS NULL) AND status = 'active'")
    suspend fun getActiveSubscriptionCount(userId: String): Int

    /**
     * With LIMIT 1 and no ORDER BY, any matching row may be the one emitted; emits null when none
     * matches.
     */
    @Query(
        "SELECT * FROM subscriptions " +
                "WHERE userId = :userId " +
                "AND (endDate > CURRENT_TIMESTAMP OR endDate IS NULL) " +
                "AND status = 'active' " +
                "LIMIT 1"
    )
    fun getActiveNotificationSubscription(userId: String): Flow<SubscriptionEntity?>

    /**
     * Unlike the reads, this compares with a bound date instead of CURRENT_TIMESTAMP, and it does
     * not filter by userId, so past-due rows of every user change.
     */
    @Query(
        "UPDATE subscriptions " +
                "SET status = 'expired' " +
                "WHERE endDate <= :currentDate"
    )
    /**
     * Only status changes. Rows with a null endDate never match, since a comparison with NULL is
     * not true. currentDate is bound as the same datetime text that endDate holds.
     */
    @TypeConverters(SqliteDateTimeConverter::class)
    suspend fun expireOldSubscriptions(currentDate: Date)

    @Query(
        "UPDATE subscriptions " +
                "SET notificationsSent = notificationsSent - :count " +
                "WHERE id = :subscriptionId"
    )
    /**
     * Spends count credits from notificationsSent, the remaining count. Example: 10 left with count 3 leaves 7.
     */
    suspend fun decrementNotificationCount(subscriptionId: String, count: Int)
    /**
     * Sets the count outright, whatever it was: 7 left with count 20 gives 20.
     */
    @Query(
        "UPDATE subscriptions " +
                "SET notificationsSent = :count " +
                "WHERE id = :subscriptionId"
    )
    suspend fun resetNotificationCount(subscriptionId: String, count: Int)

    /**
     * Unlike getActiveSubscriptions, this excludes a null endDate, since NULL > CURRENT_TIMESTAMP
     * is not true; the reads below behave the same way.
     */
    @Query("SELECT category FROM subscriptions WHERE userId = :userId AND endDate > CURRENT_TIMESTAMP")
    fun getUserSubscriptionCategories(userId: String): Flow<List<String>>

    @Query("SELECT * FROM subscriptions WHERE endDate > CURRENT_TIMESTAMP AND category = :category")
    fun getActiveSubscriptionsByCategory(category: String): Flow<List<SubscriptionEntity>>

    @Query("SELECT * FROM subscriptions WHERE type = :type AND endDate > CURRENT_TIMESTAMP")
    fun getSubscriptionsByType(type: String): Flow<List<SubscriptionEntity>>

    /**
     * productType must equal category exactly.
     */
    @Query("SELECT * FROM subscriptions WHERE type = 'supplier_notifications' AND category = :productType AND endDate > CURRENT_TIMESTAMP")
    fun getSupplierSubscriptionsByProduct(productType: String): Flow<List<SubscriptionEntity>>

    /**
     * userTypes is matched as text, so a row passes when its stored value contains userType
     * anywhere.
     */
    @Query("SELECT * FROM subscriptions WHERE type = 'request_supplier' AND (userTypes LIKE '%' || :userType || '%' OR userTypes = :userType) AND endDate > CURRENT_TIMESTAMP")
    fun getSubscriptionsByUserType(userType: String): Flow<List<SubscriptionEntity>>

    /**
     * IN compares the whole userTypes value with each entry, so a row listing several types
     * matches only if its exact text is one of the entries.
     */
    @Query("SELECT * FROM subscriptions WHERE type = 'request_supplier' AND userTypes IN (:userTypes) AND endDate > CURRENT_TIMESTAMP")
    fun getSubscriptionsByUserTypes(userTypes: List<String>): Flow<List<SubscriptionEntity>>

    /**
     * Emits a new count after any change to the table.
     */
    @Query("SELECT COUNT(*) FROM subscriptions WHERE userId = :userId AND type = 'free_trial' AND endDate > CURRENT_TIMESTAMP")
    fun countUserFreeTrialSubscriptions(userId: String): Flow<Int>


}
