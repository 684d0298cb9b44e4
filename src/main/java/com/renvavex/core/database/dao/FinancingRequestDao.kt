/*
 * Persists financing requests and moves them through statuses, with the caller supplying each new
 * status and updatedAt value.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.renvavex.core.database.entities.FinancingRequestEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface FinancingRequestDao {
    /**
     * Newest createdAt first; the flow emits again after any change to the table.
     */
    @Query("SELECT * FROM financing_requests ORDER BY createdAt DESC")
    fun getFinancingRequests(): Flow<List<FinancingRequestEntity>>

    @Query("SELECT * FROM financing_requests WHERE id = :id")
    suspend fun getFinancingRequestById(id: String): FinancingRequestEntity?

    @Insert
    suspend fun insertFinancingRequest(request: FinancingRequestEntity)

    @Query("UPDATE financing_requests SET status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun updateFinancingRequestStatus(id: String, status: String, updatedAt: Long)

    /**
     * Writes the rate, the status and updatedAt in one statement, so the new rate is never stored
     * under the old status.
     */
    @Query("UPDATE financing_requests SET proposedInterestRate = :rate, status = :status, updatedAt = :updatedAt WHERE id = :id")
    suspend fun proposeInterestRate(id: String, rate: Double, status: String, updatedAt: Long)

    @Query("DELETE FROM financing_requests WHERE id = :id")
    suspend fun deleteFinancingRequest(id: String)
}
