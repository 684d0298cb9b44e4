/*
 * Declares access to location data: a four-level administrative hierarchy read as Flows, each
 * level filtered by its parent's id, plus a user's saved locations and the active one.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.HierarchicalLocation
import com.renvavex.core.domain.models.Location
import kotlinx.coroutines.flow.Flow

interface LocationRepository {
    fun getRegions(): Flow<List<HierarchicalLocation>>
    fun getZones(regionId: String): Flow<List<HierarchicalLocation>>
    fun getWoredas(zoneId: String): Flow<List<HierarchicalLocation>>
    fun getKebeles(woredaId: String): Flow<List<HierarchicalLocation>>

    suspend fun createLocation(location: Location)
    /**
     * Null means the user has no active location.
     */
    suspend fun getActiveUserLocation(userId: String): Location?
    suspend fun setActiveLocation(locationId: String, userId: String)
    fun getUserLocations(userId: String): Flow<List<Location>>
    suspend fun deleteLocation(locationId: String)
    /**
     * Only region is required; zone, woreda and kebele default to null.
     */
    fun getUsersInLocation(region: String, zone: String? = null, woreda: String? = null, kebele: String? = null): Flow<List<com.renvavex.core.domain.models.Location>>
}
