/*
 * Room access to user_reports, listed newest first by created_at. updateReportStatus sets status
 * and resolution_notes together in one statement.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.UserReportEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface UserReportDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertReport(report: UserReportEntity)

    @Update
    suspend fun updateReport(report: UserReportEntity)

    @Query("SELECT * FROM user_reports ORDER BY created_at DESC")
    fun observeAllReports(): Flow<List<UserReportEntity>>

    /**
     * Exact match on status.
     */
    @Query("SELECT * FROM user_reports WHERE status = :status ORDER BY created_at DESC")
    fun getReportsByStatus(status: String): Flow<List<UserReportEntity>>

    /**
     * notes is non-null, and both columns are overwritten.
     */
    @Query("UPDATE user_reports SET status = :status, resolution_notes = :notes WHERE id = :reportId")
    suspend fun updateReportStatus(reportId: String, status: String, notes: String)
}
