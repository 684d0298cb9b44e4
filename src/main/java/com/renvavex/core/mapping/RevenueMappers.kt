/*
 * Copies revenue records field for field between the stored row and the domain model, with no
 * conversion or defaults, so the two functions mirror each other exactly.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.RevenueEntity
import com.renvavex.core.domain.models.Revenue

// --------- ENTITY → DOMAIN ----------
fun RevenueEntity.toDomain(): Revenue {
    return Revenue(
        id = id,
        userId = userId,
        type = type,
        amount = amount,
        date = date,
        metadata = metadata
    )
}

// --------- DOMAIN → ENTITY ----------
fun Revenue.toEntity(): RevenueEntity {
    return RevenueEntity(
        id = id,
        userId = userId,
        type = type,
        amount = amount,
        date = date,
        metadata = metadata
    )
}
