/*
 * Declares storage operations for product videos: a Flow of a product's videos, lookup by id,
 * create, update, and deletion of one video or of all videos for a product.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Video
import kotlinx.coroutines.flow.Flow

interface VideoRepository {
    fun getVideosForProduct(productId: String): Flow<List<Video>>
    suspend fun getVideoById(videoId: String): Video?
    suspend fun createVideo(video: Video)
    suspend fun updateVideo(video: Video)
    suspend fun deleteVideo(videoId: String)
    suspend fun deleteVideosForProduct(productId: String)
}
