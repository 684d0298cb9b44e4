/*
 * Room access to revenue_records. timestamp is a Long used both to order results, newest first,
 * and for inclusive BETWEEN ranges. Only rows with status 'completed' count toward totals and
 * toward the untaxed list, and markAsTaxReported takes a row off that list.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.RevenueEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RevenueDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRevenue(revenue: RevenueEntity)

    @Query("SELECT * FROM revenue_records WHERE userId = :userId ORDER BY timestamp DESC")
    fun getUserRevenue(userId: String): Flow<List<RevenueEntity>>

    @Query("SELECT * FROM revenue_records WHERE type = :type ORDER BY timestamp DESC")
    fun getRevenueByType(type: String): Flow<List<RevenueEntity>>

    @Query("""
        SELECT * FROM revenue_records 
        WHERE timestamp BETWEEN :startDate AND :endDate 
        ORDER BY timestamp DESC
    """)
    /**
     * BETWEEN includes both ends, so a record stamped exactly at endDate is returned.
     */
    fun getRevenueInPeriod(startDate: Long, endDate: Long): Flow<List<RevenueEntity>>

    @Query("""
        SELECT SUM(amount) FROM revenue_records 
        WHERE userId = :userId 
        AND timestamp BETWEEN :startDate AND :endDate
        AND status = 'completed'
    """)
    /**
     * Returns null rather than 0 when no completed record for the user falls in the range, because
     * SQL SUM over no rows yields NULL.
     */
    suspend fun getTotalRevenueInPeriod(userId: String, startDate: Long, endDate: Long): Double?

    @Query("UPDATE revenue_records SET isTaxReported = 1 WHERE id = :id")
    suspend fun markAsTaxReported(id: String)

    /**
     * Snapshot of completed, unreported records; each markAsTaxReported call drops one record from
     * later results.
     */
    @Query("SELECT * FROM revenue_records WHERE isTaxReported = 0 AND status = 'completed'")
    suspend fun getUntaxedRevenue(): List<RevenueEntity>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRevenueList(revenueList: List<RevenueEntity>)

    /**
     * Covers every user's records.
     */
    @Query("SELECT * FROM revenue_records ORDER BY timestamp DESC")
    fun observeAllRevenue(): Flow<List<RevenueEntity>>


    // Delete a single revenue record
    @Query("DELETE FROM revenue_records WHERE id = :revenueId")
    suspend fun deleteRevenue(revenueId: String)
}
