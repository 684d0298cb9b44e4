/*
 * Room-backed queue in sync_queue, served oldest first by createdAt. getNextTask only reads the
 * head, so the caller must delete or update the task after handling it, or the same task comes
 * back next time.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.SyncEntity

@Dao
interface SyncDao {

    @Insert(onConflict = OnConflictStrategy.Companion.REPLACE)
    suspend fun insert(task: SyncEntity)

    /**
     * Returns null when the queue is empty.
     */
    @Query("SELECT * FROM sync_queue ORDER BY createdAt ASC LIMIT 1")
    suspend fun getNextTask(): SyncEntity?

    @Query("SELECT * FROM sync_queue ORDER BY createdAt ASC")
    suspend fun getAllTasks(): List<SyncEntity>

    @Update
    suspend fun update(task: SyncEntity)

    @Delete
    suspend fun delete(task: SyncEntity)

    /**
     * Drops every queued task.
     */
    @Query("DELETE FROM sync_queue")
    suspend fun clearAll()
}
