/*
 * Room access to promotions. Most reads return only rows with isActive = 1, ordered by priority
 * with the highest first. updatePromotionStatus toggles that flag, and deletePromotion removes the
 * row outright. The default currentDate of getActivePromotions is evaluated once per call, so the
 * returned Flow keeps filtering by that instant and does not advance with time.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.PromotionEntity
import kotlinx.coroutines.flow.Flow
import java.util.Date

@Dao
interface PromotionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromotion(promotion: PromotionEntity)

    /**
     * An inactive code returns null, the same as an unknown code.
     */
    @Query("SELECT * FROM promotions WHERE code = :code AND isActive = 1")
    suspend fun getPromotionByCode(code: String): PromotionEntity?

    @Query("SELECT * FROM promotions WHERE isActive = 1 AND :currentDate BETWEEN startDate AND endDate ORDER BY priority DESC")
    fun getActivePromotions(currentDate: Date = Date()): Flow<List<PromotionEntity>>

    /**
     * Ignores isActive.
     */
    @Query("SELECT * FROM promotions WHERE id = :promotionId")
    suspend fun getPromotionById(promotionId: String): PromotionEntity?

    @Query("SELECT * FROM promotions WHERE isActive = 1 ORDER BY priority DESC")
    fun getAllActivePromotions(): Flow<List<PromotionEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertPromotions(promotions: List<PromotionEntity>)

    @Update
    suspend fun updatePromotion(promotion: PromotionEntity)

    @Query("UPDATE promotions SET isActive = :isActive WHERE id = :promotionId")
    suspend fun updatePromotionStatus(promotionId: String, isActive: Boolean)

    @Query("DELETE FROM promotions WHERE id = :promotionId")
    suspend fun deletePromotion(promotionId: String)

    /**
     * Adds one to usageCount inside the UPDATE statement, so concurrent calls each count.
     */
    @Query("UPDATE promotions SET usageCount = usageCount + 1 WHERE id = :promotionId")
    suspend fun incrementUsageCount(promotionId: String)

}
