/*
 * Defines the Room row for a user's profile, with optional business and location fields.
 */
package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store the list in majorProductsServices directly, so the database needs a type
 * converter for it; both timestamps have no defaults.
 */
@Entity(tableName = "user_profiles")
data class UserProfileEntity(
    @PrimaryKey val id: String,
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
    val updatedAt: Long,
    val isBusiness: Boolean = false
)
