package com.renvavex.core.database.entities

/**
 * Nothing here limits rating's range, so any Int value is accepted.
 */
data class RatingEntity(
    val id: String,
    val targetType: String,
    val targetId: String,
    val userId: String,
    val rating: Int,
    val comment: String?,
    val createdAt: Long
)
