/*
 * Product video data without id or createdAt; thumbnailUrl defaults to null.
 */
package com.renvavex.core.domain.models

data class VideoRequest(
    val productId: String,
    val videoUrl: String,
    val thumbnailUrl: String? = null,
    val duration: Int
)
