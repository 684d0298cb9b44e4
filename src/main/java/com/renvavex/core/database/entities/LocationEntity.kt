/*
 * Room maps each user's saved location to one row of user_locations, keyed by a string id. Indexes
 * on userId, pCode, region and city let queries filter by those columns without a full scan.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Entity representing a location in the database
 */
@Entity(
    tableName = "user_locations",
    indices = [
        Index(value = ["userId"]),
        Index(value = ["pCode"]),
        Index(value = ["region"]),
        Index(value = ["city"])
    ]
)
/**
 * Column names differ from property names: id is stored as locationId and createdAt as timestamp,
 * so raw queries must use those. hierarchyLevel defaults to 4. latitude, longitude, isActive and
 * createdAt have no defaults and must always be passed.
 */
data class LocationEntity(
    @PrimaryKey
    @ColumnInfo(name = "locationId") val id: String,
    val userId: String,
    val pCode: String? = null,
    val hierarchyLevel: Int = 4,
    val region: String,
    val cityAdministration: String? = null,
    val majorUrbans: String? = null,
    val regionCapitalCity: String? = null,
    val city: String? = null,
    val zone: String? = null,
    val zoneTown: String? = null,
    val woreda: String? = null,
    val woredaTown: String? = null,
    val kebele: String? = null,
    val latitude: Double?,
    val longitude: Double?,
    val detailedDescription: String? = null,
    val isActive: Boolean,
    @ColumnInfo(name = "timestamp") val createdAt: Long
)
