/*
 * Copies business profile fields one-to-one between the database entity and the domain
 * UserProfile, in both directions, with no defaults, parsing or conversion. A field added to one
 * model must be added to both functions, or it is lost on a round trip.
 */
package com.renvavex.core.mapping

import com.renvavex.core.database.entities.UserProfileEntity
import com.renvavex.core.domain.models.UserProfile

/**
 * Every value passes through unchanged, nulls included, so the domain object mirrors the stored
 * row exactly.
 */
fun UserProfileEntity.toDomain(): UserProfile = UserProfile(
    id = id,
    userId = userId,
    businessName = businessName,
    businessType = businessType,
    taxId = taxId,
    address = address,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    description = description,
    majorProductsServices = majorProductsServices,
    createdAt = createdAt,
    updatedAt = updatedAt
)

fun UserProfile.toEntity(): UserProfileEntity = UserProfileEntity(
    id = id,
    userId = userId,
    businessName = businessName,
    businessType = businessType,
    taxId = taxId,
    address = address,
    region = region,
    zone = zone,
    woreda = woreda,
    kebele = kebele,
    description = description,
    majorProductsServices = majorProductsServices,
    createdAt = createdAt,
    updatedAt = updatedAt
)
