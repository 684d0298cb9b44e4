/*
 * Copies saved search filters between the stored row and the domain model. Each of the fifteen
 * named fields passes through unchanged, with no parsing, defaults or reshaping, so the two
 * functions mirror each other. Nullable price bounds and location levels keep their nulls in both
 * directions.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.SearchFilterEntity
import com.renvavex.core.domain.models.SearchFilter

// --------- ENTITY → DOMAIN ----------
fun SearchFilterEntity.toDomain(): SearchFilter {
    return SearchFilter(
        id = id,
        userId = userId,
        query = query,
        category = category,
        region = region,
        zone = zone,
        woreda = woreda,
        kebele = kebele,
        minPrice = minPrice,
        maxPrice = maxPrice,
        purpose = purpose,
        onlyNegotiable = onlyNegotiable,
        onlyWithDelivery = onlyWithDelivery,
        isSaved = isSaved,
        createdAt = createdAt
    )
}

// --------- DOMAIN → ENTITY ----------
fun SearchFilter.toEntity(): SearchFilterEntity {
    return SearchFilterEntity(
        id = id,
        userId = userId,
        query = query,
        category = category,
        region = region,
        zone = zone,
        woreda = woreda,
        kebele = kebele,
        minPrice = minPrice,
        maxPrice = maxPrice,
        purpose = purpose,
        onlyNegotiable = onlyNegotiable,
        onlyWithDelivery = onlyWithDelivery,
        isSaved = isSaved,
        createdAt = createdAt
    )
}
