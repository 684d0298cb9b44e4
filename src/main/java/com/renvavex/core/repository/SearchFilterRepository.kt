/*
 * Declares storage operations for per-user search filters: observing them, fetching the latest,
 * toggling whether one is kept and bulk-removing a user's unsaved filters.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.SearchFilter
import kotlinx.coroutines.flow.Flow

interface SearchFilterRepository {
    fun getSavedFilters(userId: String): Flow<List<SearchFilter>>
    suspend fun getLatestFilter(userId: String): SearchFilter?
    suspend fun saveFilter(filter: SearchFilter)
    suspend fun updateFilterSavedStatus(filterId: String, isSaved: Boolean)
    suspend fun deleteFilter(filterId: String)
    suspend fun clearUnsavedFilters(userId: String)
}
