/*
 * Maps one ratings row; id, targetId, userId and rating are stored as ratingId, productId,
 * fromUser and timeline, so raw queries need those names.
 */
package com.renvavex.core.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "ratings")
data class RatingEntity(
    @PrimaryKey @ColumnInfo(name = "ratingId") val id: String,
    val targetType: String,
    @ColumnInfo(name = "productId") val targetId: String,
    @ColumnInfo(name = "fromUser") val userId: String,
    @ColumnInfo(name = "timeline") val rating: Int,
    val comment: String?,
    val createdAt: Long,
    val toUser: String? = null
)
