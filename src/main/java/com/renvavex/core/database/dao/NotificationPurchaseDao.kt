/*
 * Tracks the notification credit bundles a buyer has bought. notificationsRemaining counts what is
 * left, and status moves from 'active' to 'completed'. getTotalRemainingCredits sums the active
 * bundles, and deductCredit spends them one at a time, oldest purchase first.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.renvavex.core.database.entities.NotificationPurchaseEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface NotificationPurchaseDao {
    @Query("SELECT * FROM notification_purchases WHERE buyerId = :buyerId ORDER BY purchaseDate DESC")
    fun getPurchasesForBuyer(buyerId: String): Flow<List<NotificationPurchaseEntity>>
    
    @Query("SELECT * FROM notification_purchases WHERE id = :purchaseId")
    fun getPurchaseById(purchaseId: String): Flow<NotificationPurchaseEntity?>
    
    @Query("SELECT * FROM notification_purchases WHERE id = :purchaseId")
    suspend fun getPurchaseByIdSimple(purchaseId: String): NotificationPurchaseEntity?
    
    @Insert
    suspend fun insertPurchase(purchase: NotificationPurchaseEntity)
    
    @Update
    suspend fun updatePurchase(purchase: NotificationPurchaseEntity)
    
    @Query("DELETE FROM notification_purchases WHERE id = :purchaseId")
    suspend fun deletePurchase(purchaseId: String)
    
    /**
     * SUM yields null rather than zero when the buyer has no active purchase.
     */
    @Query("SELECT SUM(notificationsRemaining) FROM notification_purchases WHERE buyerId = :buyerId AND status = 'active'")
    fun getTotalRemainingCredits(buyerId: String): Flow<Int?>

    /**
     * Bundles with nothing remaining or not marked 'active' are skipped, so the row picked always
     * has at least one credit.
     */
    @Query("SELECT * FROM notification_purchases WHERE buyerId = :buyerId AND notificationsRemaining > 0 AND status = 'active' ORDER BY purchaseDate ASC LIMIT 1")
    suspend fun getOldestActivePurchase(buyerId: String): NotificationPurchaseEntity?

    // Uses one credit from the buyer's oldest active purchase and completes it when none remain
    @Transaction
    suspend fun deductCredit(buyerId: String) {
        // When no bundle qualifies, nothing happens and no error is raised.
        getOldestActivePurchase(buyerId)?.let {
            // Example: remaining 1 and received 4 become 0 and 5, and the status turns
            // 'completed', so the next call picks the next-oldest bundle.
            val updated = it.copy(
                notificationsRemaining = it.notificationsRemaining - 1,
                notificationsReceived = it.notificationsReceived + 1,
                status = if (it.notificationsRemaining - 1 <= 0) "completed" else "active"
            )
            updatePurchase(updated)
        }
    }
}
