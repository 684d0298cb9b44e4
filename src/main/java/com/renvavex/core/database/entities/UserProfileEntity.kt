package com.renvavex.core.database.entities

/**
 * No defaults: caller supplies both timestamps; every business field may be null.
 */
data class UserProfileEntity(
    val id: String,
    val userId: String,
    val businessName: String?,
    val businessType: String?,
    val taxId: String?,
    val address: String?,
    val region: String?,
    val zone: String?,
    val woreda: String?,
    val kebele: String?,
    val description: String?,
    val majorProductsServices: List<String>?,
    val createdAt: Long,
    val updatedAt: Long
)
