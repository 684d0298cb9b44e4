package com.renvavex.core.repository

import com.renvavex.core.database.dao.RatingDao
import com.renvavex.core.domain.models.Rating
import com.renvavex.core.mapping.toDomain
import com.renvavex.core.mapping.toEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Implementation of RatingRepository backed by RatingDao.
 */
class RatingRepositoryImpl @Inject constructor(
    private val ratingDao: RatingDao
) : RatingRepository {

    //
    // Rating Operations
    //
    override suspend fun getRatingById(ratingId: String): Rating? {
        return ratingDao.getRatingById(ratingId)?.toDomain()
    }

    override fun getRatingsForProduct(productId: String): Flow<List<Rating>> {
        return ratingDao.getRatingsForProduct(productId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override fun getRatingsByUser(userId: String): Flow<List<Rating>> {
        return ratingDao.getRatingsByUser(userId).map { entities ->
            entities.map { it.toDomain() }
        }
    }

    override suspend fun getAverageRatingForProduct(productId: String): Double? {
        // A null from the DAO passes straight through to callers.
        return ratingDao.getAverageRatingForProduct(productId)
    }

    override suspend fun getRatingCountForProduct(productId: String): Int {
        return ratingDao.getRatingCountForProduct(productId)
    }

    override suspend fun createRating(rating: Rating) {
        ratingDao.insertRating(rating.toEntity())
    }

    override suspend fun updateRating(rating: Rating) {
        ratingDao.updateRating(rating.toEntity())
    }

    override suspend fun deleteRating(ratingId: String) {
        ratingDao.deleteRating(ratingId)
    }
}
