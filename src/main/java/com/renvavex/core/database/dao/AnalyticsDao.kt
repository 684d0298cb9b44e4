/*
 * Records analytics events in analytics_events and reads them back per user, per event name or per
 * time window, each read as a flow that emits again when the table changes.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.AnalyticsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface AnalyticsDao {
    
    /**
     * An event that conflicts with an existing row is dropped without error, and the stored row is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertEvent(event: AnalyticsEntity)
    
    @Query("SELECT * FROM analytics_events WHERE userId = :userId ORDER BY timestamp DESC LIMIT 100")
    fun getEventsByUser(userId: String): Flow<List<AnalyticsEntity>>
    
    @Query("SELECT * FROM analytics_events WHERE eventName = :eventName AND userId = :userId ORDER BY timestamp DESC")
    fun getEventsByType(eventName: String, userId: String): Flow<List<AnalyticsEntity>>
    
    /**
     * Both bounds are inclusive, and the rows come back in no set order.
     */
    @Query("SELECT * FROM analytics_events WHERE timestamp BETWEEN :startTime AND :endTime")
    fun getEventsInPeriod(startTime: Long, endTime: Long): Flow<List<AnalyticsEntity>>
    
    @Query("SELECT * FROM analytics_events ORDER BY timestamp DESC LIMIT 1000")
    fun getAllEvents(): Flow<List<AnalyticsEntity>>
    
    @Query("DELETE FROM analytics_events WHERE userId = :userId")
    suspend fun clearUserAnalytics(userId: String)
}
