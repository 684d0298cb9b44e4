/*
 * Stores buyer requirements and serves them to lists and search as flows, newest timestamp first.
 * Inactive rows stay in the table but are filtered out of the active and search reads.
 * updateRequirementStatus switches a row between the two states.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.BuyerRequirementEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BuyerRequirementDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRequirement(requirement: BuyerRequirementEntity)

    @Update
    suspend fun updateRequirement(requirement: BuyerRequirementEntity)

    @Delete
    suspend fun deleteRequirement(requirement: BuyerRequirementEntity)

    @Query("SELECT * FROM buyer_requirements WHERE id = :id")
    suspend fun getRequirementById(id: String): BuyerRequirementEntity?

    @Query("SELECT * FROM buyer_requirements WHERE buyerId = :buyerId ORDER BY timestamp DESC")
    fun getRequirementsByBuyer(buyerId: String): Flow<List<BuyerRequirementEntity>>

    @Query("SELECT * FROM buyer_requirements WHERE isActive = 1 ORDER BY timestamp DESC")
    fun getAllActiveRequirements(): Flow<List<BuyerRequirementEntity>>

    @Query("""
        SELECT * FROM buyer_requirements
        WHERE isActive = 1
        AND category = :category
        ORDER BY timestamp DESC
    """)
    fun getActiveRequirementsByCategory(category: String): Flow<List<BuyerRequirementEntity>>

    /**
     * Each null argument turns its filter off, so a call with all nulls returns every active
     * requirement. Both price bounds test the row's maxPrice column: minPrice 100 and maxPrice 500
     * keep rows whose maxPrice lies from 100 to 500 inclusive. Text matches are substrings of
     * title, description or category, and % or _ in the query act as wildcards.
     */
    @Query("""
        SELECT * FROM buyer_requirements
        WHERE isActive = 1
        AND (:minPrice IS NULL OR maxPrice >= :minPrice)
        AND (:maxPrice IS NULL OR maxPrice <= :maxPrice)
        AND (:query IS NULL OR title LIKE '%' || :query || '%' OR description LIKE '%' || :query || '%' OR category LIKE '%' || :query || '%')
        AND (:region IS NULL OR region = :region)
        AND (:zone IS NULL OR zone = :zone)
        AND (:woreda IS NULL OR woreda = :woreda)
        AND (:kebele IS NULL OR kebele = :kebele)
        ORDER BY timestamp DESC
    """)
    fun searchRequirements(
        query: String?,
        region: String?,
        zone: String?,
        woreda: String?,
        kebele: String?,
        minPrice: Double?,
        maxPrice: Double?
    ): Flow<List<BuyerRequirementEntity>>

    @Query("UPDATE buyer_requirements SET isActive = :isActive WHERE id = :id")
    suspend fun updateRequirementStatus(id: String, isActive: Boolean)

    /**
     * The increment runs inside one SQL statement, so two callers cannot overwrite each other's
     * count the way a read-then-update could.
     */
    @Query("UPDATE buyer_requirements SET notifiedCount = notifiedCount + 1 WHERE id = :id")
    suspend fun incrementNotificationCount(id: String)
}
