/*
 * Room access to videos, each tied to a product through productId.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.VideoEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface VideoDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideo(video: VideoEntity)

    @Query("""
        SELECT * FROM videos 
        WHERE productId = :productId 
        ORDER BY createdAt DESC
    """)
    /**
     * Newest first; emits again after each change to the table.
     */
    fun getVideosForProduct(productId: String): Flow<List<VideoEntity>>

    @Query("SELECT * FROM videos WHERE id = :videoId")
    suspend fun getVideoById(videoId: String): VideoEntity?

    @Update
    suspend fun updateVideo(video: VideoEntity)

    @Query("DELETE FROM videos WHERE id = :videoId")
    suspend fun deleteVideo(videoId: String)

    /**
     * Removes every video for the product in one statement.
     */
    @Query("DELETE FROM videos WHERE productId = :productId")
    suspend fun deleteVideosForProduct(productId: String)

    /**
     * Replaces rows with clashing keys for the whole list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertVideos(videos: List<VideoEntity>)

}
