/*
 * Input for creating a rating; it carries no id or timestamps.
 */
package com.renvavex.core.domain.models

data class RatingRequest(
    val targetType: RatingTargetType,
    val targetId: String,
    val userId: String,
    val rating: Int,
    val comment: String? = null
)
