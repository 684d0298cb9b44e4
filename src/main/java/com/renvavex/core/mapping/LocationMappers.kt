/*
 * Converts user locations between the database entity and the domain model by copying every field
 * unchanged.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.LocationEntity
import com.renvavex.core.domain.models.Location

object LocationMappers {
    @Suppress("unused") 
    fun LocationEntity.toDomain(): Location =
        Location(
            id = id,
            userId = userId,
            region = region,
            city = city,
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            latitude = latitude,
            longitude = longitude,
            detailedDescription = detailedDescription,
            isActive = isActive,
            createdAt = createdAt
        )

    @Suppress("unused")
    fun Location.toEntity(): LocationEntity =
        LocationEntity(
            id = id,
            userId = userId,
            region = region,
            city = city,
            zone = zone,
            woreda = woreda,
            kebele = kebele,
            latitude = latitude,
            longitude = longitude,
            detailedDescription = detailedDescription,
            isActive = isActive,
            createdAt = createdAt
        )
}
