/*
 * Room row for a product video; every field, including id and createdAt, comes from the caller.
 */
package com.renvavex.core.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "videos")
data class VideoEntity(
    @PrimaryKey
    val id: String,
    val productId: String,
    val videoUrl: String,
    val thumbnailUrl: String?,
    val duration: Int,
    val createdAt: Long
)
