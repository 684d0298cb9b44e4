package com.renvavex.core.mapping

import com.renvavex.core.database.entities.VideoEntity
import com.renvavex.core.domain.models.Video

/**
 * Extension function to convert VideoEntity to domain Video
 */
fun VideoEntity.toDomain(): Video {
    // Field-for-field copy in both directions, so converting an entity to a domain object and back
    // keeps every field.
    return Video(
        id = id,
        productId = productId,
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        duration = duration,
        createdAt = createdAt
    )
}

/**
 * Extension function to convert domain Video to VideoEntity
 */
fun Video.toEntity(): VideoEntity {
    return VideoEntity(
        id = id,
        productId = productId,
        videoUrl = videoUrl,
        thumbnailUrl = thumbnailUrl,
        duration = duration,
        createdAt = createdAt
    )
}
