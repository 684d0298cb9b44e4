package com.renvavex.core.repository

import com.renvavex.core.domain.models.Rating
import kotlinx.coroutines.flow.Flow

/**
 * Product and user lists are returned as Flows, while the average and count are one-shot suspend
 * reads. A product with no ratings gets a null average rather than zero.
 */
interface RatingRepository {

    /**
     * Create a new rating
     *
     * @param rating The rating to create
     */
    suspend fun createRating(rating: Rating)

    /**
     * Update an existing rating
     *
     * @param rating The rating to update
     */
    suspend fun updateRating(rating: Rating)

    /**
     * Delete a rating
     *
     * @param ratingId The ID of the rating to delete
     */
    suspend fun deleteRating(ratingId: String)

    /**
     * Get a rating by its ID
     *
     * @param ratingId The ID of the rating to retrieve
     * @return The rating, or null if not found
     */
    suspend fun getRatingById(ratingId: String): Rating?

    /**
     * Get all ratings for a specific product
     *
     * @param productId The ID of the product
     * @return Flow of list of ratings for the product
     */
    fun getRatingsForProduct(productId: String): Flow<List<Rating>>

    /**
     * Get all ratings by a specific user
     *
     * @param userId The ID of the user
     * @return Flow of list of ratings by the user
     */
    fun getRatingsByUser(userId: String): Flow<List<Rating>>

    /**
     * Get the average rating for a specific product
     *
     * @param productId The ID of the product
     * @return The average rating, or null if no ratings exist
     */
    suspend fun getAverageRatingForProduct(productId: String): Double?

    /**
     * Get the count of ratings for a specific product
     *
     * @param productId The ID of the product
     * @return The number of ratings
     */
    suspend fun getRatingCountForProduct(productId: String): Int
}
