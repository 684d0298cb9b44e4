/*
 * Stores scored buyer–supplier matches in ai_matches and reads them back ranked by matchScore,
 * highest first; the list reads are Room flows that emit again whenever the table changes.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.AIMatchEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AIMatchDao {
    @Query("SELECT * FROM ai_matches WHERE buyerId = :buyerId ORDER BY matchScore DESC")
    fun getMatchesForBuyer(buyerId: String): Flow<List<AIMatchEntity>>
    
    @Query("SELECT * FROM ai_matches WHERE supplierId = :supplierId ORDER BY matchScore DESC")
    fun getMatchesForSupplier(supplierId: String): Flow<List<AIMatchEntity>>
    
    /**
     * A match that conflicts with a stored row is deleted and rewritten, so scoring the same pair
     * again overwrites the row instead of adding a second one.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMatch(match: AIMatchEntity)
    
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertMatches(matches: List<AIMatchEntity>)
    
    /**
     * Removes every match row for the buyer, whatever supplier or product it names.
     */
    @Query("DELETE FROM ai_matches WHERE buyerId = :buyerId")
    suspend fun clearBuyerMatches(buyerId: String)
    
    @Query("DELETE FROM ai_matches WHERE id = :matchId")
    suspend fun deleteMatch(matchId: String)
    
    /**
     * Returns null when the pair has no stored match.
     */
    @Query("SELECT * FROM ai_matches WHERE buyerId = :buyerId AND supplierId = :supplierId")
    suspend fun getMatch(buyerId: String, supplierId: String): AIMatchEntity?

    @Query("SELECT * FROM ai_matches WHERE productId = :productId ORDER BY matchScore DESC")
    fun getRankedBuyersForProduct(productId: String): Flow<List<AIMatchEntity>>
}
