package com.renvavex.core.repository

import com.renvavex.core.domain.models.NotificationPurchase
import kotlinx.coroutines.flow.Flow

/**
 * The create, update and delete calls return Unit, so their failures can reach callers only as
 * thrown exceptions.
 */
interface NotificationPurchaseRepository {
    /**
     * Create a new notification purchase
     */
    suspend fun createPurchase(purchase: NotificationPurchase)

    /**
     * Get all purchases for a buyer
     */
    fun getPurchasesForBuyer(buyerId: String): Flow<List<NotificationPurchase>>

    /**
     * Get a specific purchase by ID
     */
    suspend fun getPurchaseById(purchaseId: String): NotificationPurchase?

    /**
     * Update purchase
     */
    suspend fun updatePurchase(purchase: NotificationPurchase)

    /**
     * Get total remaining credits for a buyer
     */
    fun getTotalRemainingCredits(buyerId: String): Flow<Int>

    /**
     * Delete a purchase
     */
    suspend fun deletePurchase(purchaseId: String)
}
