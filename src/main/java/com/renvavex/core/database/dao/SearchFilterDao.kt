/*
 * Room access to search_filters, which holds both saved and unsaved filters for each user. isSaved
 * separates the two groups: updateFilterSavedStatus moves a filter between them, and
 * clearUnsavedFilters deletes a user's unsaved ones.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.SearchFilterEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface SearchFilterDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilter(filter: SearchFilterEntity)

    @Query("SELECT * FROM search_filters WHERE userId = :userId AND isSaved = 1 ORDER BY createdAt DESC")
    fun getSavedFilters(userId: String): Flow<List<SearchFilterEntity>>

    /**
     * Returns the newest filter by createdAt, saved or not; null when the user has none.
     */
    @Query("SELECT * FROM search_filters WHERE userId = :userId ORDER BY createdAt DESC LIMIT 1")
    suspend fun getLatestFilter(userId: String): SearchFilterEntity?

    @Query("DELETE FROM search_filters WHERE filterId = :filterId")
    suspend fun deleteFilter(filterId: String)

    @Query("UPDATE search_filters SET isSaved = :isSaved WHERE filterId = :filterId")
    suspend fun updateFilterSavedStatus(filterId: String, isSaved: Boolean)

    /**
     * No ORDER BY, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM search_filters WHERE userId = :userId AND purpose = :purpose AND isSaved = 1")
    fun getSavedFiltersByPurpose(userId: String, purpose: String): Flow<List<SearchFilterEntity>>

    /**
     * Saved filters survive.
     */
    @Query("DELETE FROM search_filters WHERE userId = :userId AND isSaved = 0")
    suspend fun clearUnsavedFilters(userId: String)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertFilters(filters: List<SearchFilterEntity>)
}
