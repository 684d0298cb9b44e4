/*
 * Immutable record of a user's saved location: a required region, optional finer divisions,
 * nullable coordinates that callers must still pass explicitly, and an active flag.
 */
package com.renvavex.core.domain.models

data class Location constructor(
    val id: String,
    val userId: String,
    val region: String,
    val city: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val latitude: Double?,
    val longitude: Double?,
    val detailedDescription: String? = null,
    val isActive: Boolean,
    val createdAt: Long
)
