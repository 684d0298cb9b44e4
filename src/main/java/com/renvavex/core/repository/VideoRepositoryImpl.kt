/*
 * Adapts the video DAO to the VideoRepository interface, converting database entities to domain
 * Video objects on reads and domain objects to entities on writes. Every call delegates straight
 * to one DAO call with no caching or extra state.
 */
package com.renvavex.core.repository

import com.renvavex.core.database.dao.VideoDao
import com.renvavex.core.domain.models.Video
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class VideoRepositoryImpl @Inject constructor(
    private val videoDao: VideoDao
) : VideoRepository {

    override fun getVideosForProduct(productId: String): Flow<List<Video>> {
        return videoDao.getVideosForProduct(productId).map { list ->
            list.map { it.toDomain() }
        }
    }

    override suspend fun getVideoById(videoId: String): Video? {
        // An absent row yields null, because the safe call skips the mapping.
        return videoDao.getVideoById(videoId)?.toDomain()
    }

    override suspend fun createVideo(video: Video) {
        videoDao.insertVideo(video.toEntity())
    }

    override suspend fun updateVideo(video: Video) {
        videoDao.updateVideo(video.toEntity())
    }

    override suspend fun deleteVideo(videoId: String) {
        videoDao.deleteVideo(videoId)
    }

    override suspend fun deleteVideosForProduct(productId: String) {
        videoDao.deleteVideosForProduct(productId)
    }
}
