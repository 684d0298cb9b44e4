/*
 * Adapts the search-filter DAO to the SearchFilterRepository contract by converting database
 * entities to domain SearchFilter models on reads and back on inserts. Id-based updates and
 * deletes go straight to the DAO unchanged. Saved filters stay a live Flow, so every new DAO
 * emission is remapped.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.SearchFilterDao
import com.renvavex.core.domain.models.SearchFilter
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class SearchFilterRepositoryImpl @Inject constructor(
    private val searchFilterDao: SearchFilterDao
) : SearchFilterRepository {

    override fun getSavedFilters(userId: String): Flow<List<SearchFilter>> =
        searchFilterDao.getSavedFilters(userId).map { entities ->
            entities.map { it.toDomain() }
        }

    override suspend fun getLatestFilter(userId: String): SearchFilter? =
        searchFilterDao.getLatestFilter(userId)?.toDomain()

    override suspend fun saveFilter(filter: SearchFilter) {
        searchFilterDao.insertFilter(filter.toEntity())
    }

    override suspend fun updateFilterSavedStatus(filterId: String, isSaved: Boolean) {
        searchFilterDao.updateFilterSavedStatus(filterId, isSaved)
    }

    override suspend fun deleteFilter(filterId: String) {
        searchFilterDao.deleteFilter(filterId)
    }

    /**
     * Works for one user only; the DAO query decides which rows count as unsaved.
     */
    override suspend fun clearUnsavedFilters(userId: String) {
        searchFilterDao.clearUnsavedFilters(userId)
    }
}
