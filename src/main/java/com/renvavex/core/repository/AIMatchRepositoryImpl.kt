/*
 * Backs the match contract with AIMatchDao. Each stored entity is converted to the domain model on
 * the way out, and each domain model to an entity on the way in. Reads stay as Flows, so every
 * list the DAO emits is re-mapped whole. Writes and deletions pass straight to the DAO with no
 * extra checks.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.AIMatchDao
import com.renvavex.core.domain.models.AIMatch
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AIMatchRepositoryImpl @Inject constructor(
    private val aiMatchDao: AIMatchDao
) : AIMatchRepository {

    override fun getMatchesForBuyer(buyerId: String): Flow<List<AIMatch>> {
        return aiMatchDao.getMatchesForBuyer(buyerId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun getMatchesForSupplier(supplierId: String): Flow<List<AIMatch>> {
        return aiMatchDao.getMatchesForSupplier(supplierId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun getRankedBuyersForProduct(productId: String): Flow<List<AIMatch>> {
        return aiMatchDao.getRankedBuyersForProduct(productId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override suspend fun createMatch(match: AIMatch) {
        aiMatchDao.insertMatch(match.toEntity())
    }

    /**
     * Converts the whole list before making one insertMatches call, so even an empty list still
     * reaches the DAO.
     */
    override suspend fun createMatches(matches: List<AIMatch>) {
        aiMatchDao.insertMatches(matches.map { it.toEntity() })
    }

    override suspend fun clearBuyerMatches(buyerId: String) {
        aiMatchDao.clearBuyerMatches(buyerId)
    }

    override suspend fun deleteMatch(matchId: String) {
        aiMatchDao.deleteMatch(matchId)
    }
}
