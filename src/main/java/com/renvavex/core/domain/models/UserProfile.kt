/*
 * Holds a business profile tied to a userId; the descriptive fields are nullable, the four
 * location fields default to null, and createdAt and updatedAt are Long values.
 */
package com.renvavex.core.domain.models

data class UserProfile(
    val id: String,
    val userId: String,
    val businessName: String?,
    val businessType: String?,
    val taxId: String?,
    val address: String?,
    val region: String? = null,
    val zone: String? = null,
    val woreda: String? = null,
    val kebele: String? = null,
    val description: String?,
    val majorProductsServices: List<String>?,
    val createdAt: Long,
    val updatedAt: Long
)
