/*
 * Declares per-user wishlist operations: one-shot suspend writes keyed by user and product id,
 * plus observable Flows for the product list and membership checks.
 */
package com.renvavex.core.repository

import com.renvavex.core.domain.models.Product
import kotlinx.coroutines.flow.Flow

interface WishlistRepository {
    fun getWishlist(userId: String): Flow<List<Product>>
    suspend fun addToWishlist(userId: String, product: Product)
    suspend fun removeFromWishlist(userId: String, productId: String)
    suspend fun clearWishlist(userId: String)
    fun isInWishlist(userId: String, productId: String): Flow<Boolean>
}
