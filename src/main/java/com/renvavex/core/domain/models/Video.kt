/*
 * A video tied to a product by productId, with an optional thumbnail URL.
 */
package com.renvavex.core.domain.models

data class Video(
    val id: String,
    val productId: String,
    val videoUrl: String,
    val thumbnailUrl: String?,
    val duration: Int,
    val createdAt: Long
)
