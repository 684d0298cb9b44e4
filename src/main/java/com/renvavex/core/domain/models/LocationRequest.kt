/*
 * Carries Location's fields minus id, city and createdAt; only userId and region are required, and
 * isActive defaults to true.
 */
package com.renvavex.core.domain.models

data class LocationRequest(
    val userId: String,
    val region: String,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val detailedDescription: String? = null,
    val isActive: Boolean = true
)
