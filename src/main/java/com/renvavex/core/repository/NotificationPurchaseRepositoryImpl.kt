package com.renvavex.core.repository

import com.renvavex.core.database.dao.NotificationPurchaseDao
import com.renvavex.core.domain.models.NotificationPurchase
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class NotificationPurchaseRepositoryImpl @Inject constructor(
    private val notificationPurchaseDao: NotificationPurchaseDao
) : NotificationPurchaseRepository {

    /**
     * Each emitted list is converted item by item; an empty list stays empty.
     */
    override fun getPurchasesForBuyer(buyerId: String): Flow<List<NotificationPurchase>> {
        return notificationPurchaseDao.getPurchasesForBuyer(buyerId)
            .map { entities -> entities.map { it.toDomain() } }
    }

    override fun getTotalRemainingCredits(buyerId: String): Flow<Int> {
        // The DAO sum is null when the buyer has no purchases, which counts as no credits.
        return notificationPurchaseDao.getTotalRemainingCredits(buyerId).map { it ?: 0 }
    }

    /**
     * Gives null when the DAO finds no purchase for the id.
     */
    override suspend fun getPurchaseById(purchaseId: String): NotificationPurchase? {
        return notificationPurchaseDao.getPurchaseByIdSimple(purchaseId)?.toDomain()
    }

    override suspend fun createPurchase(purchase: NotificationPurchase) {
        notificationPurchaseDao.insertPurchase(purchase.toEntity())
    }

    override suspend fun updatePurchase(purchase: NotificationPurchase) {
        notificationPurchaseDao.updatePurchase(purchase.toEntity())
    }

    override suspend fun deletePurchase(purchaseId: String) {
        notificationPurchaseDao.deletePurchase(purchaseId)
    }
}
