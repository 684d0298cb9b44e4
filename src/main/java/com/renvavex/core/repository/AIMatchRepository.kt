/*
 * Declares the contract for reading and writing AI match records: lookups return Flows keyed by
 * buyer, supplier or product, while writes and deletions are suspend calls.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.AIMatch
import kotlinx.coroutines.flow.Flow

interface AIMatchRepository {
    fun getMatchesForBuyer(buyerId: String): Flow<List<AIMatch>>
    fun getMatchesForSupplier(supplierId: String): Flow<List<AIMatch>>
    fun getRankedBuyersForProduct(productId: String): Flow<List<AIMatch>>
    suspend fun createMatch(match: AIMatch)
    suspend fun createMatches(matches: List<AIMatch>)
    suspend fun clearBuyerMatches(buyerId: String)
    suspend fun deleteMatch(matchId: String)
}
