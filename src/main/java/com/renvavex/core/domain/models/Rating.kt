/*
 * Stored rating a user gave a product or delivery, with optional comment and timestamps.
 */
package com.renvavex.core.domain.models

import java.util.Date

data class Rating(
    val id: String,
    val targetType: RatingTargetType,
    val targetId: String,
    val userId: String,
    val rating: Int,
    val comment: String?,
    val createdAt: Date,
    val updatedAt: Date
)
