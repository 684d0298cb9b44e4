/*
 * Room access to wishlist rows, each pairing a userId with a productId. Items are addressed by
 * that pair rather than by a separate id, and isInWishlist emits a fresh Boolean whenever the
 * table changes.
 */
package com.renvavex.core.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.renvavex.core.database.entities.WishlistEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface WishlistDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertWishlistItem(item: WishlistEntity)

    /**
     * Does nothing when the pair is absent.
     */
    @Query("DELETE FROM wishlist WHERE userId = :userId AND productId = :productId")
    suspend fun deleteWishlistItem(userId: String, productId: String)

    @Query("SELECT * FROM wishlist WHERE userId = :userId")
    fun getWishlistByUser(userId: String): Flow<List<WishlistEntity>>

    /**
     * Returns null when the product is not on the user's list.
     */
    @Query("SELECT * FROM wishlist WHERE userId = :userId AND productId = :productId")
    suspend fun getWishlistItem(userId: String, productId: String): WishlistEntity?

    @Query("SELECT EXISTS(SELECT 1 FROM wishlist WHERE userId = :userId AND productId = :productId)")
    fun isInWishlist(userId: String, productId: String): Flow<Boolean>

    /**
     * Removes every item for the user.
     */
    @Query("DELETE FROM wishlist WHERE userId = :userId")
    suspend fun clearWishlist(userId: String)
}
