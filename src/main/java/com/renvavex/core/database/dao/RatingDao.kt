/*
 * Room access to ratings, keyed by ratingId. Each rating is tied to a product through productId
 * and to two users through fromUser and toUser. SQLite computes averages and counts on each call;
 * this DAO stores none.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renvavex.core.database.entities.RatingEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RatingDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRating(rating: RatingEntity)

    @Query("SELECT * FROM ratings WHERE productId = :productId ORDER BY createdAt DESC")
    fun getRatingsForProduct(productId: String): Flow<List<RatingEntity>>

    /**
     * Returns rows where the user is either the author or the recipient; a rating from a user to
     * themself appears once.
     */
    @Query("""
        SELECT * FROM ratings 
        WHERE fromUser = :userId OR toUser = :userId 
        ORDER BY createdAt DESC
    """)
    fun getRatingsByUser(userId: String): Flow<List<RatingEntity>>

    /**
     * Averages the timeline column over the product's rows.
     */
    @Query("SELECT AVG(timeline) FROM ratings WHERE productId = :productId")
    suspend fun getAverageRatingForProduct(productId: String): Double

    /**
     * Returns 0 for a product with no ratings.
     */
    @Query("SELECT COUNT(*) FROM ratings WHERE productId = :productId")
    suspend fun getRatingCountForProduct(productId: String): Int

    @Update
    suspend fun updateRating(rating: RatingEntity)

    @Query("SELECT * FROM ratings WHERE ratingId = :ratingId")
    suspend fun getRatingById(ratingId: String): RatingEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertRatings(ratings: List<RatingEntity>)

    /**
     * Removes every rating for the product in one statement.
     */
    @Query("DELETE FROM ratings WHERE productId = :productId")
    suspend fun deleteRatingsForProduct(productId: String)

    @Query("DELETE FROM ratings WHERE ratingId = :ratingId")
    suspend fun deleteRating(ratingId: String)

}
