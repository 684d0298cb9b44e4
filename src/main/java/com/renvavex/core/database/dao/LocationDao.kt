/*
 * Records the places linked to each user in user_locations and finds active users by
 * administrative area. A user may hold several rows. isActive marks which ones are in use, and
 * deactivateAllUserLocations and updateLocationActiveStatus change that flag.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.LocationEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface LocationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocation(location: LocationEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertLocations(locations: List<LocationEntity>)

    /**
     * Active rows sort ahead of inactive ones, then newest first within each group.
     */
    @Query("SELECT * FROM user_locations WHERE userId = :userId ORDER BY isActive DESC, timestamp DESC")
    fun getUserLocations(userId: String): Flow<List<LocationEntity>>

    /**
     * region must match. Each null zone, woreda or kebele leaves that level unfiltered, so passing
     * only a region returns every active row in it.
     */
    @Query("SELECT * FROM user_locations WHERE region = :region AND (:zone IS NULL OR zone = :zone) AND (:woreda IS NULL OR woreda = :woreda) AND (:kebele IS NULL OR kebele = :kebele) AND isActive = 1")
    fun getUsersInLocation(region: String, zone: String? = null, woreda: String? = null, kebele: String? = null): Flow<List<LocationEntity>>

    @Query("UPDATE user_locations SET isActive = :active WHERE locationId = :locationId")
    suspend fun updateLocationActiveStatus(locationId: String, active: Boolean)

    @Query("SELECT * FROM user_locations WHERE userId = :userId AND isActive = 1 LIMIT 1")
    suspend fun getActiveUserLocation(userId: String): LocationEntity?

    @Query("UPDATE user_locations SET isActive = 0 WHERE userId = :userId")
    suspend fun deactivateAllUserLocations(userId: String)

    @Query("DELETE FROM user_locations WHERE locationId = :locationId")
    suspend fun deleteLocation(locationId: String)
}
